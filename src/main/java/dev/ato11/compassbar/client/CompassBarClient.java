/*
 * Client entry point that hooks the compass bar into HUD rendering once, when the client
 * initializes.
 */
package dev.ato11.compassbar.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CompassBarClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        CompassHud.register();
    }
}
