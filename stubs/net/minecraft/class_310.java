// Stand-in for the game's client (Minecraft): the one instance, its player and its font.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /** The player, null when not in a world; set by whoever plays the game's part. */
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
