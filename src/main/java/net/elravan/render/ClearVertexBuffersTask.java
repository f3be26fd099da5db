/*
 * Clears the GPU vertex data of a chunk section's layers that were left out of a render pass. make
 * scans each layer of the section's mesh and collects every non-empty vertex buffer whose layer is
 * missing from the rendered set. makeFuture wraps that task to run on a given executor, or returns
 * null when nothing needs clearing.
 */
package net.elravan.render;

import com.mojang.blaze3d.buffers.GpuBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.chunk.SectionBuffers;
import net.minecraft.client.renderer.chunk.SectionMesh;
import net.minecraft.client.renderer.chunk.SectionRenderDispatcher;

public class ClearVertexBuffersTask implements Runnable {
    /**
     * Buffers chosen by make; run clears them in list order.
     */
    private List<GpuBuffer> listBuffers;

    public ClearVertexBuffersTask(List<GpuBuffer> listBuffers) {
        this.listBuffers = listBuffers;
    }

    @Override
    public void run() {
        for (int i = 0; i < this.listBuffers.size(); ++i) {
            final GpuBuffer vb = this.listBuffers.get(i);
            // Emptiness was checked only when make built the list, not again here.
            vb.clearData();
        }
    }

    @Override
    public String toString() {
        return "" + this.listBuffers;
    }

    // Collects non-empty vertex buffers of layers that were not rendered; returns null when there is nothing to clear
    public static ClearVertexBuffersTask make(final Set<ChunkSectionLayer> renderedLayers, final SectionRenderDispatcher.RenderSection renderChunk) {
        final SectionMesh sm = renderChunk.getSectionMesh();
        // Created lazily, so a section with nothing to clear allocates no list and make can return
        // null.
        List<GpuBuffer> listBuffers = null;

        for (final ChunkSectionLayer layer : ChunkSectionLayer.VALUES) {
            final SectionBuffers sb = sm.getBuffers(layer);

            if (sb != null) {
                final GpuBuffer vb = sb.getVertexBuffer();

                // A null renderedLayers counts every layer as unrendered, so each non-empty vertex
                // buffer is collected.
                if (vb != null && !vb.isEmpty() && (renderedLayers == null || !renderedLayers.contains(layer))) {
                    if (listBuffers == null) {
                        listBuffers = new ArrayList<>();
                    }

                    listBuffers.add(vb);
                }
            }
        }

        if (listBuffers == null) {
            return null;
        } else {
            return new ClearVertexBuffersTask(listBuffers);
        }
    }

    public static CompletableFuture<Void> makeFuture(final Set<ChunkSectionLayer> renderedLayers, final SectionRenderDispatcher.RenderSection renderChunk, final Executor executor) {
        final ClearVertexBuffersTask cvbt = make(renderedLayers, renderChunk);

        if (cvbt == null) {
            // Callers get null rather than a completed future, so they must check for it before
            // chaining.
            return null;
        } else {
            return CompletableFuture.runAsync(() -> {
                cvbt.run();
            }, executor);
        }
    }
}
