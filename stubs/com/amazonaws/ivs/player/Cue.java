// Stand-in for the IVS player SDK (com.amazonaws:ivs-player), a native video player that Maven
// Central does not serve. A timed cue in a stream.
package com.amazonaws.ivs.player;

public abstract class Cue {
    public final String type;
    public final long startTime;
    public final long endTime;

    protected Cue(String type, long startTime, long endTime) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
