// Stand-in for Fabric API's HUD render event: keeps the listeners and calls each, in order.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudRenderCallback {
    Event EVENT = new Event();

    void onHudRender(class_332 drawContext, class_9779 tickCounter);

    final class Event {
        private final List<HudRenderCallback> listeners = new ArrayList<>();

        public void register(HudRenderCallback listener) {
            listeners.add(listener);
        }

        public HudRenderCallback invoker() {
            return (drawContext, tickCounter) -> listeners.forEach(l -> l.onHudRender(drawContext, tickCounter));
        }
    }
}
