// Stand-in for the game's obfuscated glyph class: it keeps the whole width it is given.
package unnamed;

public class chz {
    private final float width;

    public chz(float width) {
        this.width = width;
    }

    public float a() {
        return this.width;
    }
}
