/*
 * Checks ClearVertexBuffersTask.makeFuture. It should hand one task to the executor, and that task
 * should empty the vertex buffers of unrendered layers that hold data. When nothing is left to
 * clear, it should return null.
 */
package net.elravan.render;

import static net.minecraft.client.renderer.chunk.ChunkSectionLayer.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.buffers.GpuBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.renderer.chunk.SectionBuffers;
import net.minecraft.client.renderer.chunk.SectionMesh;
import net.minecraft.client.renderer.chunk.SectionRenderDispatcher.RenderSection;
import org.junit.jupiter.api.Test;

class ClearVertexBuffersTaskTest {
    @Test
    void clearsNonEmptyBuffersOfUnrenderedLayersOnTheGivenExecutor() {
        GpuBuffer solid = new GpuBuffer(new byte[8]);
        GpuBuffer translucent = new GpuBuffer(new byte[4]);
        RenderSection section = new RenderSection(new SectionMesh(Map.of(
                SOLID, new SectionBuffers(solid),
                CUTOUT, new SectionBuffers(new GpuBuffer(new byte[0])),
                TRANSLUCENT, new SectionBuffers(translucent))));
        // Collecting tasks instead of running them lets the test see that nothing is cleared until
        // the queued task runs.
        List<Runnable> queued = new ArrayList<>();

        CompletableFuture<Void> future = ClearVertexBuffersTask.makeFuture(Set.of(TRANSLUCENT), section, queued::add);
        assertEquals(1, queued.size());
        assertFalse(solid.isEmpty());
        queued.forEach(Runnable::run);
        future.join();
        assertTrue(solid.isEmpty());
        assertFalse(translucent.isEmpty());

        // SOLID is now empty and CUTOUT was empty, so no work remains and null is expected.
        assertNull(ClearVertexBuffersTask.makeFuture(Set.of(TRANSLUCENT), section, Runnable::run));
        // A null rendered set is expected to count as no layer rendered, so TRANSLUCENT is cleared
        // too.
        ClearVertexBuffersTask.makeFuture(null, section, Runnable::run).join();
        assertTrue(translucent.isEmpty());
    }
}
