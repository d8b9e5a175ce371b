package com.zenlabex.blipnet.api.util;

import java.io.Serializable;

/**
 * The position (x, y) of a zone on the zone map.
 */
public class Coordinate implements Serializable {

    private final double x;
    private final double y;

    public Coordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
