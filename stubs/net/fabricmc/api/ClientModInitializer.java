// Stand-in for Fabric Loader's client entrypoint type; the loader calls it at client start.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
