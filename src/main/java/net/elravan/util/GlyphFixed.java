/*
 * Stores a fixed width, passes xp.f(width) to the superclass, and returns the unchanged width from
 * a().
 */
package net.elravan.util;

import unnamed.chz;
import unnamed.xp;

public class GlyphFixed extends chz {

    private float width;

    public GlyphFixed(float width) {
        super(xp.f(width));
        this.width = width;
    }

    public float a() {
        return this.width;
    }

}
