// Stand-in for the game's server class (Minecraft), the target of ExampleMixin.
package net.minecraft.server;

public class MinecraftServer {
}
