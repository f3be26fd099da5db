// Stand-in for the game's enum of the same name: the layers a section is rendered in.
package net.minecraft.client.renderer.chunk;

public enum ChunkSectionLayer {
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT;

    public static final ChunkSectionLayer[] VALUES = values();
}
