/*
 * Carries a user name and password together with the local host's IP address, which is captured
 * once at construction, so the whole token can be serialized and compared. Equality and hashing
 * both rest on the user@host string, and equals also requires matching passwords, which keeps the
 * hash codes of equal tokens equal.
 */
package com.zenlabex.blipnet.api.core.blipserver;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class AccessToken implements Serializable
{
  private final String username;
  private final String password;
  private String host;

  public AccessToken(String username, String password)
  {
    super();
    this.username = username;
    this.password = password;

    try {
      host = InetAddress.getLocalHost().getHostAddress();
    } catch (UnknownHostException e) {
      // Fallback when the local host cannot be resolved, so host is never left null.
      host = "0.0.0.0";
    }
  }


  public String getUserName()
  {
    return username;
  }


  public boolean checkPassword(String password)
  {
    return this.password.equals(password);
  }

  public String getHost()
  {
    return host;
  }


  public String toString()
  {
    return (new StringBuffer(username)).append("@").append(host).toString();
  }


  public boolean equals(Object obj)
  {
    if (! (obj instanceof AccessToken )) {
      return false;
    } else {
      AccessToken other = (AccessToken) obj;
      return (other.toString().equals(this.toString())) && other.checkPassword(password);
    }

  }


  public int hashCode()
  {
    return this.toString().hashCode();
  }
}
