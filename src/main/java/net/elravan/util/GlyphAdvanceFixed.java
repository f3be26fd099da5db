/*
 * Stores one fixed advance width given at construction and returns it unchanged from getAdvance.
 */
package net.elravan.util;

import unnamed.drq;

public class GlyphAdvanceFixed implements drq
{
    private float advanceWidth;

    public GlyphAdvanceFixed(float width)
    {
        this.advanceWidth = width;
    }

    public float getAdvance()
    {
        return this.advanceWidth;
    }
}
