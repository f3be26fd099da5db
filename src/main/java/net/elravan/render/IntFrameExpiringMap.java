/*
 * Caches one value per int key, building missing ones with make(), and on one frame in every 4096
 * purges values whose getFrameId() is more than 4096 frames old.
 */
package net.elravan.render;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.IntIterator;
import it.unimi.dsi.fastutil.ints.IntSet;

public abstract class IntFrameExpiringMap<T> {
    private Int2ObjectOpenHashMap<T> map = new Int2ObjectOpenHashMap<>();
    /**
     * Gives each instance its own purge frame, so instances don't all purge on the same frame.
     */
    private int purgePhase = System.identityHashCode(this) % INTERVAL;
    private static final int INTERVAL = 4096;

    public T get(int frameId, int key) {
        // Once every 4096 frames, drop entries not used within the last 4096 frames
        if (!this.map.isEmpty() && frameId % INTERVAL == this.purgePhase) {
            // Example: phase 100 and frameId 8292 give a minimum of 4196, so an entry reporting
            // frame 4195 is removed.
            int frameIdMin = frameId - INTERVAL;
            IntSet keys = this.map.keySet();
            IntIterator iterator = keys.iterator();

            while (iterator.hasNext()) {
                int k = iterator.nextInt();
                T obj = this.map.get(k);
                if (this.getFrameId(obj) < frameIdMin) {
                    // Removing through the iterator keeps the walk over the keys valid while the
                    // map shrinks.
                    iterator.remove();
                }
            }
        }

        T obj = this.map.get(key);
        if (obj == null) {
            obj = this.make();
            this.map.put(key, obj);
        }

        return obj;
    }

    protected abstract int getFrameId(T value);

    protected abstract T make();
}
