// Stand-in for the IVS broadcast SDK (com.amazonaws:ivs-broadcast), which Maven Central does not
// serve. It holds only the members the app calls. It has no encoder or network transport: a
// session reports CONNECTING, then a fatal error and DISCONNECTED, so the app runs and shows that
// streaming is unavailable.
package com.amazonaws.ivs.broadcast;

/** An audio input whose gain can be set and whose levels are reported through a callback. */
public class AudioDevice implements Device {
    /** Receives peak and rms levels in dBFS. */
    public interface StatsCallback {
        void op(float peak, float rms);
    }

    private final Descriptor descriptor;
    private float gain = 1f;
    private StatsCallback statsCallback;

    public AudioDevice(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    /** Gain is clamped to the SDK's range, 0 to 2. */
    public void setGain(float gain) {
        this.gain = Math.max(0f, Math.min(2f, gain));
    }

    public float getGain() {
        return gain;
    }

    public void setStatsCallback(StatsCallback callback) {
        this.statsCallback = callback;
    }
}
