// Stand-in for the game's client player (Minecraft): only its yaw.
package net.minecraft;

public class class_746 {
    private final float yaw;

    public class_746(float yaw) {
        this.yaw = yaw;
    }

    public float method_5705(float partialTick) {
        return yaw;
    }
}
