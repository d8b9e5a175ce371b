/*
 * Checked exception with a message, a cause or both, declared by ZoneHandler's listener and lookup
 * methods.
 */
package com.zenlabex.blipnet.api.zones;

public class ZonesException extends Exception
{
    public ZonesException()
    {
		super();
	}

	public ZonesException(String msg)
    {
		super(msg);
	}

	public ZonesException(String msg, Throwable t)
    {
		super(msg, t);
	}

    public ZonesException(Throwable t)
    {
        super(t);
    }
}
