// Stand-in for the IVS player SDK (com.amazonaws:ivs-player), a native video player that Maven
// Central does not serve. Playback counters.
package com.amazonaws.ivs.player;

public class Statistics {
    private final int bitRate;
    private final int frameRate;
    private final int decodedFrames;
    private final int droppedFrames;
    private final int renderedFrames;

    public Statistics(int bitRate, int frameRate, int decodedFrames, int droppedFrames, int renderedFrames) {
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.decodedFrames = decodedFrames;
        this.droppedFrames = droppedFrames;
        this.renderedFrames = renderedFrames;
    }

    public int getVideoBitRate() {
        return bitRate;
    }

    public int getVideoFrameRate() {
        return frameRate;
    }

    public int getDecodedFrames() {
        return decodedFrames;
    }

    public int getDroppedFrames() {
        return droppedFrames;
    }

    public int getRenderedFrames() {
        return renderedFrames;
    }
}
