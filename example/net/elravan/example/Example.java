/*
 * Runs three independent demos from main and prints their results: clearing the buffers of layers
 * a section did not render, aging entries of a frame-keyed map past its purge frame, and reading
 * fixed glyph widths. Each demo builds its own inputs, so they share no state.
 */
package net.elravan.example;

import com.mojang.blaze3d.buffers.GpuBuffer;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import net.elravan.render.ClearVertexBuffersTask;
import net.elravan.render.IntFrameExpiringMap;
import net.elravan.util.GlyphAdvanceFixed;
import net.elravan.util.GlyphFixed;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.chunk.SectionBuffers;
import net.minecraft.client.renderer.chunk.SectionMesh;
import net.minecraft.client.renderer.chunk.SectionRenderDispatcher;
import unnamed.chz;
import unnamed.drq;

/** Does the game's part: calls the project's classes as the game would and prints what comes back. */
public class Example {
    /**
     * Map value whose frame getFrameId reads; it stays 0 unless the loop in expireMapEntries sets
     * it for key 1.
     */
    static class Value {
        int frame;
    }

    public static void main(String[] args) {
        clearUnrenderedLayers();
        expireMapEntries();
        fixedGlyphWidths();
    }

    static void clearUnrenderedLayers() {
        // EnumMap iterates in enum order, so printBuffers lists SOLID, CUTOUT, TRANSLUCENT;
        // CUTOUT_MIPPED has no entry.
        Map<ChunkSectionLayer, SectionBuffers> buffers = new EnumMap<>(ChunkSectionLayer.class);
        buffers.put(ChunkSectionLayer.SOLID, new SectionBuffers(new GpuBuffer(new byte[64])));
        buffers.put(ChunkSectionLayer.CUTOUT, new SectionBuffers(new GpuBuffer(new byte[0])));
        buffers.put(ChunkSectionLayer.TRANSLUCENT, new SectionBuffers(new GpuBuffer(new byte[32])));
        SectionRenderDispatcher.RenderSection section = new SectionRenderDispatcher.RenderSection(new SectionMesh(buffers));
        // Only SOLID (64 bytes) is both unrendered and holding data; CUTOUT is empty from the
        // start.
        Set<ChunkSectionLayer> rendered = Set.of(ChunkSectionLayer.TRANSLUCENT);
        ExecutorService executor = Executors.newSingleThreadExecutor();

        System.out.println("Rendered layers: " + rendered);
        printBuffers("Before", buffers);
        CompletableFuture<Void> future = ClearVertexBuffersTask.makeFuture(rendered, section, executor);
        future.join();
        printBuffers("After", buffers);
        // With SOLID now empty, ClearVertexBuffersTaskTest expects null from this second call.
        System.out.println("Again, nothing to clear: " + ClearVertexBuffersTask.makeFuture(rendered, section, executor));
        // The executor's thread is not a daemon, so without shutdown it would keep the program
        // alive.
        executor.shutdown();
    }

    static void printBuffers(String when, Map<ChunkSectionLayer, SectionBuffers> buffers) {
        for (Map.Entry<ChunkSectionLayer, SectionBuffers> entry : buffers.entrySet()) {
            System.out.println(when + ": " + entry.getKey() + " " + entry.getValue().getVertexBuffer());
        }
    }

    static void expireMapEntries() {
        IntFrameExpiringMap<Value> map = new IntFrameExpiringMap<Value>() {
            @Override
            protected int getFrameId(Value value) {
                return value.frame;
            }

            @Override
            protected Value make() {
                return new Value();
            }
        };
        // Same formula as IntFrameExpiringMapTest: an identity hash of 5000 gives 5000 % 4096 +
        // 8192 = 9096.
        int purgeFrame = System.identityHashCode(map) % 4096 + 8192;
        int[] keys = {1, 2, 3};
        Value[] first = new Value[keys.length];
        for (int i = 0; i < keys.length; i++) {
            first[i] = map.get(0, keys[i]);
        }
        for (int frame = 1; frame < purgeFrame; frame++) {
            // Stamping the frame keeps key 1 reported as recently used, while keys 2 and 3 stay at
            // frame 0.
            map.get(frame, 1).frame = frame;
        }

        System.out.println("Frame " + purgeFrame + " purges; key 1 stayed in use, keys 2 and 3 were last used in frame 0");
        for (int i = 0; i < keys.length; i++) {
            Value value = map.get(purgeFrame, keys[i]);
            // The same object means the map kept the entry; a different one means it was made
            // anew.
            System.out.println("Key " + keys[i] + ": " + (value == first[i] ? "old value" : "new value"));
        }
    }

    static void fixedGlyphWidths() {
        chz glyph = new GlyphFixed(5.6f);
        drq advance = new GlyphAdvanceFixed(3.25f);
        System.out.println("GlyphFixed(5.6).a(): " + glyph.a() + "; GlyphAdvanceFixed(3.25).getAdvance(): " + advance.getAdvance());
    }
}
