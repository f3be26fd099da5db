package net.elravan.render;

import com.mojang.blaze3d.buffers.GpuBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import unnamed.haz;
import unnamed.hbg;
import unnamed.hbj;
import unnamed.hbk;

public class ClearVertexBuffersTask implements Runnable {
    private List<GpuBuffer> listBuffers;

    public ClearVertexBuffersTask(List<GpuBuffer> listBuffers) {
        this.listBuffers = listBuffers;
    }

    @Override
	public void run() {
        for (GpuBuffer vb : listBuffers) {
            vb.clearData();
        }
    }

    @Override
	public String toString() {
        return "" + listBuffers;
    }

    // Collects the non-empty buffers of layers that were not rendered; null when there is nothing to clear
    public static ClearVertexBuffersTask make(Set<haz> renderedLayers, hbk.a renderChunk) {
        hbj buffers = renderChunk.c();
        List<GpuBuffer> listBuffers = null;

        for (haz layer : haz.VALUES) {
            hbg sectionBuffer = buffers.b(layer);

            if (sectionBuffer != null) {
                GpuBuffer vb = sectionBuffer.a();

                if (vb != null && !vb.isEmpty()) {
                    // A null set counts as no layer rendered, so every non-empty buffer is queued
                    // for clearing.
                    if (renderedLayers == null || !renderedLayers.contains(layer)) {
                        // The list is created only on the first match, so a null list at the end
                        // means no buffer needs clearing.
                        if (listBuffers == null) {
                            listBuffers = new ArrayList<>();
                        }

                        listBuffers.add(vb);
                    }
                }
            }
        }

        if (listBuffers == null) {
            return null;
        } else {
            ClearVertexBuffersTask task = new ClearVertexBuffersTask(listBuffers);
            return task;
        }
    }

    public static CompletableFuture<Void> makeFuture(Set<haz> renderedLayers, hbk.a renderChunk, Executor executor) {
        ClearVertexBuffersTask task = make(renderedLayers, renderChunk);

        // Returns null rather than a completed future when there is nothing to clear, so callers
        // must check for null.
        if (task == null) {
            return null;
        } else {
            // Clearing runs on the given executor, not on the calling thread.
            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                task.run();
            }, executor);
            return future;
        }
    }
}
