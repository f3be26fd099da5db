// Stand-in for the game's class of the same name: a section's buffers per layer.
package net.minecraft.client.renderer.chunk;

import java.util.Map;

public class SectionMesh {
    private final Map<ChunkSectionLayer, SectionBuffers> buffers;

    public SectionMesh(Map<ChunkSectionLayer, SectionBuffers> buffers) {
        this.buffers = buffers;
    }

    /** The buffers set for the layer, or null where the layer has none. */
    public SectionBuffers getBuffers(ChunkSectionLayer layer) {
        return this.buffers.get(layer);
    }
}
