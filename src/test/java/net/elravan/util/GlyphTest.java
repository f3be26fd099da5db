/*
 * Checks that the fixed glyph classes return their widths exactly as given.
 */
package net.elravan.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import unnamed.chz;
import unnamed.drq;

class GlyphTest {
    @Test
    void fixedGlyphsGiveTheExactWidths() {
        chz glyph = new GlyphFixed(5.6f);
        drq advance = new GlyphAdvanceFixed(3.25f);
        // assertEquals on floats has no delta here, so any rounding would fail.
        assertEquals(5.6f, glyph.a());
        assertEquals(3.25f, advance.getAdvance());
    }
}
