// Stand-in for the IVS broadcast SDK (com.amazonaws:ivs-broadcast), which Maven Central does not
// serve. It holds only the members the app calls. It has no encoder or network transport: a
// session reports CONNECTING, then a fatal error and DISCONNECTED, so the app runs and shows that
// streaming is unavailable.
package com.amazonaws.ivs.broadcast.experiments;

/** One experiment assignment passed to the SDK. */
public final class ExperimentData {
    public final String id;
    public final String assignment;
    public final int version;
    public final String type;

    public ExperimentData(String id, String assignment, int version, String type) {
        this.id = id;
        this.assignment = assignment;
        this.version = version;
        this.type = type;
    }
}
