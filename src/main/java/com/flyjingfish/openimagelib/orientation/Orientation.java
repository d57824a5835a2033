/*
 * Maps integer codes to two orientations: 0 is HORIZONTAL, 1 is VERTICAL, and fromValue returns
 * null for any other code.
 */
package com.flyjingfish.openimagelib.orientation;

public enum Orientation {
    HORIZONTAL(0),
    VERTICAL(1);

    final int value;

    Orientation(int value) {
        this.value = value;
    }

    public static Orientation fromValue(int value) {
        if (value == 1) return VERTICAL;
        if (value == 0) return HORIZONTAL;
        return null;
    }
}
