// Stand-in for the IVS broadcast SDK (com.amazonaws:ivs-broadcast), which Maven Central does not
// serve. It holds only the members the app calls. It has no encoder or network transport: a
// session reports CONNECTING, then a fatal error and DISCONNECTED, so the app runs and shows that
// streaming is unavailable.
package com.amazonaws.ivs.broadcast;

/** A connection test against an ingest server; the stand-in ends it with an ERROR result. */
public class BroadcastSessionTest {
    public enum Status { CONNECTING, TESTING, SUCCESS, ERROR }

    /** A recommended video setting; bitrates in bits per second. */
    public static final class Recommendation {
        public final int initialBitrate;

        public Recommendation(int initialBitrate) {
            this.initialBitrate = initialBitrate;
        }
    }

    public static final class Result {
        public final Status status;
        public final java.util.List<Recommendation> recommendations;
        public final BroadcastException exception;

        public Result(Status status, java.util.List<Recommendation> recommendations, BroadcastException exception) {
            this.status = status;
            this.recommendations = recommendations;
            this.exception = exception;
        }
    }

    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
