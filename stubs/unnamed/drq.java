// Stand-in for the game's obfuscated glyph interface: a glyph's advance.
package unnamed;

public interface drq {
    float getAdvance();
}
