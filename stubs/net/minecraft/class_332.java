// Stand-in for the game's draw context (Minecraft): it draws nothing, but keeps each call, in order,
// as one readable line, so that a frame's output can be printed and read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final int width;

    public class_332(int width) {
        this.width = width;
    }

    public int method_51421() {
        return width;
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        calls.add("clip " + x1 + ".." + x2 + " y " + y1 + ".." + y2);
    }

    public void method_44380() {
        calls.add("clip off");
    }

    public void method_25301(int x, int y1, int y2, int color) {
        calls.add(String.format("vline x %d y %d..%d #%08X", x, y1, y2, color));
    }

    public void method_25292(int x1, int x2, int y, int color) {
        calls.add(String.format("hline x %d..%d y %d #%08X", x1, x2, y, color));
    }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text \"%s\" x %d y %d #%08X%s", text, x, y, color, shadow ? " shadow" : ""));
    }
}
