// Stand-in for the game's class of the same name: a buffer that holds some bytes of data.
package com.mojang.blaze3d.buffers;

public class GpuBuffer {
    private byte[] data;

    public GpuBuffer(byte[] data) {
        this.data = data;
    }

    public boolean isEmpty() {
        return this.data.length == 0;
    }

    public void clearData() {
        this.data = new byte[0];
    }

    @Override
    public String toString() {
        return "GpuBuffer[" + this.data.length + " bytes]";
    }
}
