// Stand-in for the IVS player SDK (com.amazonaws:ivs-player), a native video player that Maven
// Central does not serve. One rendition of a stream.
package com.amazonaws.ivs.player;

public class Quality {
    private final String name;
    private final String codecs;
    private final long bitrate;
    private final float framerate;
    private final int width;
    private final int height;

    public Quality(String name, String codecs, long bitrate, float framerate, int width, int height) {
        this.name = name;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.framerate = framerate;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public String getCodecs() {
        return codecs;
    }

    public long getBitrate() {
        return bitrate;
    }

    public float getFramerate() {
        return framerate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
