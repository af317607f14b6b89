// Example that plays the part of the game and Fabric Loader, which don't run here; not part of the mod.
// It starts the mod as the loader does, then for each yaw given draws one HUD frame at the game's
// default window width and prints the calls it drew, one a line.
import dev.ato11.compassbar.client.CompassBarClient;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

public class CompassBarExample {
    public static void main(String[] args) {
        new CompassBarClient().onInitializeClient();
        for (String yaw : args) {
            class_310.method_1551().field_1724 = new class_746(Float.parseFloat(yaw));
            class_332 g = new class_332(854);
            HudRenderCallback.EVENT.invoker().onHudRender(g, ignoreFreeze -> 1f);
            System.out.println("yaw " + yaw);
            g.calls.forEach(System.out::println);
        }
    }
}
