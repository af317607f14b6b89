/*
 * Runs the mod's client entrypoint the way the loader would, then checks each HUD frame through
 * the recording draw context. The `@BeforeAll` method reads `fabric.mod.json`, creates the first
 * client entrypoint and initializes it once, storing both in static fields that the tests share.
 * Each `frame` call replaces the singleton client's player, fires the HUD event and returns the
 * drawn calls as text lines, so every test sets its own yaw before it reads the output.
 */
package dev.ato11.compassbar.client;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

class CompassBarTest {
    private static JsonObject mod;
    private static Object entrypoint;

    /** Starts the mod once for the whole run, as the loader does: the HUD event is global. */
    @BeforeAll
    static void startAsTheLoader() throws Exception {
        mod = read("fabric.mod.json");
        String name = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        entrypoint = Class.forName(name).getDeclaredConstructor().newInstance();
        ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    private static JsonObject read(String resource) {
        return new Gson().fromJson(new InputStreamReader(
                CompassBarTest.class.getResourceAsStream("/" + resource)), JsonObject.class);
    }

    private static List<String> frame(Float yaw) {
        // A null yaw clears the player, which drives the no-player path that
        // `drawsNothingWithoutAPlayer` expects.
        class_310.method_1551().field_1724 = yaw == null ? null : new class_746(yaw);
        // With a width of 854 the centre is 427, and the expected clip of 227..627 is 200 px on
        // each side of it.
        class_332 g = new class_332(854);
        HudRenderCallback.EVENT.invoker().onHudRender(g, ignoreFreeze -> 1f);
        return g.calls;
    }

    @Test
    void loaderFindsEntrypointAndMixins() throws Exception {
        assertInstanceOf(ClientModInitializer.class, entrypoint);
        JsonObject config = read(mod.getAsJsonArray("mixins").get(0).getAsString());
        for (String side : new String[] {"mixins", "client"}) {
            for (JsonElement mixin : config.getAsJsonArray(side)) {
                String name = config.get("package").getAsString() + "." + mixin.getAsString();
                // Loading the class proves it resolves, and `ClassReader` then reads its bytecode
                // by name so its class-retention annotations, kept in `invisibleAnnotations`, can
                // be checked for `@Mixin`.
                Class.forName(name);
                ClassNode node = new ClassNode();
                new ClassReader(name).accept(node, 0);
                assertTrue(node.invisibleAnnotations.stream()
                        .anyMatch(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")), name);
            }
        }
        assertTrue(frame(0f).contains("clip 227..627 y 0..20"));
    }

    @Test
    void drawsTheRibbonAtYawZero() {
        List<String> calls = frame(0f);
        // The first and fifth calls are the marker's top row and its tip, both centred on 427.
        assertEquals("hline x 425..429 y 0 #FFFFFFFF", calls.get(0));
        assertEquals("hline x 427..427 y 4 #FFFFFFFF", calls.get(4));
        assertEquals("clip 227..627 y 0..20", calls.get(5));
        assertEquals("clip off", calls.get(calls.size() - 1));
        // "S" is 6 px wide in the stub font, so drawing it at 427 - 3 = 424 centres it at yaw 0.
        int south = calls.indexOf("text \"S\" x 424 y 10 #FFFFFFFF shadow");
        assertEquals("vline x 427 y 0..8 #FFFFFFFF", calls.get(south - 1));
        assertEquals(List.of("-50", "-40", "-30", "-20", "-10", "S", "10", "20", "30", "40", "50"),
                calls.stream().filter(c -> c.startsWith("text")).map(c -> c.split("\"")[1]).toList());
        assertEquals(10, calls.stream().filter(c -> c.contains(" y 0..3 #80FFFFFF")).count());
        // 449 is 427 + 22, or 5° at the 4.4 px per degree that the comment below implies.
        assertTrue(calls.contains("vline x 449 y 0..3 #80FFFFFF"));
    }

    @Test
    void headingsFoldAndWrapAcrossNorth() {
        // At yaw 170, and at -190 which folds to it, N stands 10° (44 px) right of the centre.
        String north = "text \"N\" x 468 y 10 #FFFFFFFF shadow";
        assertTrue(frame(170f).contains(north));
        // Equal call lists show that -190 folds to exactly 170.
        assertEquals(frame(170f), frame(-190f));
        // 350 folds to -10, which puts S where N stood above.
        assertTrue(frame(350f).contains(north.replace('N', 'S')));
    }

    @Test
    void drawsNothingWithoutAPlayer() {
        assertTrue(frame(null).isEmpty());
    }
}
