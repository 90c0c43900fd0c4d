// Stand-in for the IVS broadcast SDK (com.amazonaws:ivs-broadcast), which Maven Central does not
// serve. It holds only the members the app calls. It has no encoder or network transport: a
// session reports CONNECTING, then a fatal error and DISCONNECTED, so the app runs and shows that
// streaming is unavailable.
package com.amazonaws.ivs.broadcast;

import com.amazonaws.ivs.broadcast.experiments.ExperimentData;

/** Video, mixer and experiment settings of a session. */
public class BroadcastConfiguration {
    public enum AspectMode { NONE, FIT, FILL }

    /** A 2D point in video pixels. */
    public static final class Vec2 {
        public final float x;
        public final float y;

        public Vec2(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public final Video video = new Video();
    public final Mixer mixer = new Mixer();
    private ExperimentData[] experiments = new ExperimentData[0];

    public ExperimentData[] getExperiments() { return experiments; }
    public void setExperiments(ExperimentData[] experiments) { this.experiments = experiments; }

    public static final class Video {
        private int width = 720;
        private int height = 1280;
        private boolean transparencyEnabled;
        private int initialBitrate = 1_500_000;
        private int maxBitrate = 6_000_000;

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public void enableTransparency(boolean enabled) { this.transparencyEnabled = enabled; }
        public boolean isTransparencyEnabled() { return transparencyEnabled; }
        public int getInitialBitrate() { return initialBitrate; }
        public void setInitialBitrate(int bitrate) { this.initialBitrate = bitrate; }
        public int getMaxBitrate() { return maxBitrate; }
        public void setMaxBitrate(int bitrate) { this.maxBitrate = bitrate; }
    }

    public static final class Mixer {
        private Slot[] slots = new Slot[0];

        public Slot[] getSlots() { return slots; }
        public void setSlots(Slot[] slots) { this.slots = slots; }

        /** A named place in the composition that devices are bound to. */
        public static final class Slot {
            /** Edits a new slot and returns it. */
            public interface Builder {
                Slot op(Slot slot);
            }

            public static Slot with(Builder builder) {
                return builder.op(new Slot());
            }

            private String name = "";
            private int zOrder;
            private Device.Descriptor.DeviceType preferredAudioInput = Device.Descriptor.DeviceType.UNKNOWN;
            private Device.Descriptor.DeviceType preferredVideoInput = Device.Descriptor.DeviceType.UNKNOWN;
            private int width = -1;
            private int height = -1;
            private Vec2 position = new Vec2(0f, 0f);

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public int getZIndex() { return zOrder; }
            public void setZIndex(int zIndex) { this.zOrder = zIndex; }
            public Device.Descriptor.DeviceType getPreferredAudioInput() { return preferredAudioInput; }
            public void setPreferredAudioInput(Device.Descriptor.DeviceType type) { this.preferredAudioInput = type; }
            public Device.Descriptor.DeviceType getPreferredVideoInput() { return preferredVideoInput; }
            public void setPreferredVideoInput(Device.Descriptor.DeviceType type) { this.preferredVideoInput = type; }
            public void setSize(int width, int height) { this.width = width; this.height = height; }
            public void setPosition(Vec2 position) { this.position = position; }
            public Vec2 getPosition() { return position; }
        }
    }
}
