// Stand-in for the game's class of the same name: the buffers of one layer of a section.
package net.minecraft.client.renderer.chunk;

import com.mojang.blaze3d.buffers.GpuBuffer;

public class SectionBuffers {
    private final GpuBuffer vertexBuffer;

    public SectionBuffers(GpuBuffer vertexBuffer) {
        this.vertexBuffer = vertexBuffer;
    }

    public GpuBuffer getVertexBuffer() {
        return this.vertexBuffer;
    }
}
