/*
 * Insertion-ordered map that can also return its oldest key.
 */
package com.zenlabex.blipnet.api.core;

import java.util.LinkedHashMap;

public class BlipLinkedHashMap<T, V> extends LinkedHashMap<T, V> {
    /**
     * Throws NoSuchElementException when empty.
     */
    public T firstKey() {
        return keySet().iterator().next();
    }
}
