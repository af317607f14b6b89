/*
 * Draws a horizontal compass ribbon centred at the top of the screen on every HUD frame, after
 * register has hooked render in once. render reads the player's yaw for the current frame and
 * normalizes it to a heading. For each 10° mark and each mark halfway between, it finds the signed
 * offset from that heading with angularDelta and scales it to a pixel column. The pointer is drawn
 * before the clip region is set, and everything after it is clipped to the ribbon until the clip
 * is removed at the end.
 */
package dev.ato11.compassbar.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Renders a compass bar with directions.
 */
@Environment(EnvType.CLIENT)
public final class CompassHud {

    /**
     * Degrees of heading shown across the ribbon; with RIBBON_WIDTH this sets the scale at 400 /
     * 90, about 4.44 px per degree.
     */
    private static final float FOV_DEGREES = 90f;
    private static final float HALF_FOV = FOV_DEGREES / 2f;
    private static final int RIBBON_WIDTH = 400;

    private static final int RIBBON_TOP = 0;
    private static final int MAJOR_TICK_HEIGHT = 8;
    private static final int MINOR_TICK_HEIGHT = 4;
    private static final int TINY_TICK_HEIGHT = 3;

    private static final float PX_PER_DEGREE = RIBBON_WIDTH / FOV_DEGREES;

    /**
     * Colours are packed ARGB, so the high byte is alpha and minor and tiny ticks are drawn partly
     * transparent.
     */
    private static final int COLOR_MINOR_TICK = 0xB3FFFFFF;
    private static final int COLOR_MAJOR_TICK = 0xFFFFFFFF;
    private static final int COLOR_TINY_TICK  = 0x80FFFFFF;
    private static final int COLOR_POINTER    = 0xFFFFFFFF;

    private CompassHud() {}

    public static void register() {
        HudRenderCallback.EVENT.register(CompassHud::render);
    }

    private static void render(class_332 g, class_9779 deltaTracker) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // Without a player there is no yaw to read, so the frame draws nothing.
        if (player == null) return;

        // The frame's partial value is passed to the yaw lookup so the heading can move smoothly
        // between updates.
        float partial = deltaTracker.method_60637(true);
        float yaw = player.method_5705(partial);
        float heading = normalizeYaw(yaw);

        int screenWidth = g.method_51421();
        int centerX = screenWidth / 2;
        int ribbonLeft  = centerX - RIBBON_WIDTH / 2;
        int ribbonRight = centerX + RIBBON_WIDTH / 2;

        class_327 font = client.field_1772;

        // Center pointer (inverted triangle)
        drawPointer(g, centerX, RIBBON_TOP);

        // Mask to ribbon bounds
        g.method_44379(ribbonLeft, RIBBON_TOP, ribbonRight, RIBBON_TOP + 20);

        // MAJOR + MINOR ticks and labels, every 10°
        for (int deg = -180; deg < 180; deg += 10) {
            float angular = angularDelta(deg, heading);
            // Marks up to 5° past the half view (50°, about 222 px) are still drawn, so they slide
            // under the clip edge at 200 px instead of vanishing early.
            if (Math.abs(angular) > HALF_FOV + 5f) continue;

            // Example: heading 170 and deg -170 give angular 20, so the tick sits round(20 × 4.44)
            // = 89 px right of centre.
            int x = centerX + Math.round(angular * PX_PER_DEGREE);

            boolean isMajor = (deg % 90 == 0);
            int tickHeight = isMajor ? MAJOR_TICK_HEIGHT : MINOR_TICK_HEIGHT;
            int tickColor = isMajor ? COLOR_MAJOR_TICK : COLOR_MINOR_TICK;

            g.method_25301(x, RIBBON_TOP, RIBBON_TOP + tickHeight, tickColor);

            // Only multiples of 90 get letters; other marks show their signed degree, such as
            // "-170".
            String label = isMajor ? cardinalLabel(deg) : String.valueOf(deg);
            int labelW = font.method_1727(label);
            // The label is centred on its tick using the measured text width and sits 2 px below
            // the tick.
            g.method_51433(font, label, x - labelW / 2, RIBBON_TOP + tickHeight + 2, tickColor, true);
        }

        // TINY ticks halfway between the 10° marks
        for (int deg = -175; deg < 180; deg += 10) {
            float angular = angularDelta(deg, heading);
            if (Math.abs(angular) > HALF_FOV + 5f) continue;
            int x = centerX + Math.round(angular * PX_PER_DEGREE);
            g.method_25301(x, RIBBON_TOP, RIBBON_TOP + TINY_TICK_HEIGHT, COLOR_TINY_TICK);
        }

        g.method_44380();
    }

    /**
     * Subtracting the nearest whole number of turns wraps the difference to about ±180. For target
     * -170 and heading 170, delta -340 rounds to -1 turn and becomes 20.
     */
    private static float angularDelta(float target, float heading) {
        float delta = target - heading;
        delta -= 360f * Math.round(delta / 360f);
        return delta;
    }

    /**
     * Java's % keeps the sign of yaw, so the two corrections fold the result into (-180, 180]. For
     * example, -190 gives 170 and 540 gives 180.
     */
    private static float normalizeYaw(float yaw) {
        float result = yaw % 360f;
        if (result > 180f)  result -= 360f;
        else if (result <= -180f) result += 360f;
        return result;
    }

    private static String cardinalLabel(int deg) {
        return switch (deg) {
            case 0    -> "S";
            case 90   -> "W";
            case -90  -> "E";
            case -180 -> "N";
            default   -> "";
        };
    }

    /**
     * Rows narrow from the top with half-widths 2, 2, 1, 1, 0, which forms a downward-pointing
     * triangle whose tip is one pixel wide.
     */
    private static void drawPointer(class_332 g, int centerX, int top) {
        int height = 5;
        for (int y = 0; y < height; y++) {
            int width = (height - y) / 2;
            g.method_25292(centerX - width, centerX + width, top + y, COLOR_POINTER);
        }
    }
}
