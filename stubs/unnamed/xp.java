// Stand-in for the game's obfuscated math helper: only the rounding of a width.
package unnamed;

public class xp {
    public static int f(float value) {
        return Math.round(value);
    }
}
