/*
 * Checks that IntFrameExpiringMap returns one value per key within a frame. At the purge frame it
 * should remake values last used at frame 0 and keep one that was used the frame before.
 */
package net.elravan.render;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class IntFrameExpiringMapTest {
    static class Value {
        int frame;
    }

    static class ValueMap extends IntFrameExpiringMap<Value> {
        @Override
        protected int getFrameId(Value value) {
            return value.frame;
        }

        @Override
        protected Value make() {
            return new Value();
        }

        /**
         * Stamps the frame on each use so getFrameId reports when the key was last used.
         */
        Value use(int frameId, int key) {
            Value value = get(frameId, key);
            value.frame = frameId;
            return value;
        }
    }

    @Test
    void keepsOneValuePerKeyAndRemakesStaleOnesAtThePurgeFrame() {
        ValueMap map = new ValueMap();
        // For an identity hash of 100, purgeFrame is 100 % 4096 + 8192 = 8292.
        int purgeFrame = System.identityHashCode(map) % 4096 + 8192;
        int[] staleKeys = {62, 66, 99, 80};
        Value[] old = new Value[staleKeys.length];
        for (int i = 0; i < staleKeys.length; i++) {
            old[i] = map.use(0, staleKeys[i]);
            assertSame(old[i], map.use(0, staleKeys[i]));
        }
        Value recent = map.use(purgeFrame - 1, 100);

        assertSame(recent, map.use(purgeFrame, 100));
        for (int i = 0; i < staleKeys.length; i++) {
            assertNotSame(old[i], map.use(purgeFrame, staleKeys[i]));
        }
    }
}
