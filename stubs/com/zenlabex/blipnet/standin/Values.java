/*
 * Stand-in for the BlipServer (not the real server): the value objects the server hands to the
 * library, served as proxies over a map of their getter values.
 */
package com.zenlabex.blipnet.standin;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Serves an interface of getters (an event, a BlipNode, BlipNodeSettings, a TerminalStatus, a
 * ZoneTreeNode, a BluetoothSerialPort) over a map keyed by the getter name without its get or is
 * prefix: getBlipNodeID reads "BlipNodeID" and isConnected reads "Connected". A setter stores its
 * value under the same key. A getter with no value answers null, 0 or false; any other method
 * does nothing. Equality is identity, and toString gives the interface name.
 */
public final class Values implements InvocationHandler, Serializable {

    private final Class<?> type;
    private final Map<String, Object> values;

    private Values(Class<?> type, Map<String, Object> values) {
        this.type = type;
        this.values = values;
    }

    /**
     * Returns an object of the given interface that answers from the given map; the map is not
     * copied.
     */
    public static <T> T of(Class<T> type, Map<String, Object> values) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                new Values(type, values)));
    }

    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        switch (name) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return type.getSimpleName();
            default:
                break;
        }
        String key = name.replaceFirst("^(get|is|set)(?=[A-Z])", "");
        if (name.startsWith("set") && args != null && args.length == 1) {
            values.put(key, args[0]);
            return null;
        }
        Object value = values.get(key);
        Class<?> result = method.getReturnType();
        if (value == null && result.isPrimitive() && result != void.class) {
            return Array.get(Array.newInstance(result, 1), 0);
        }
        return value;
    }
}
