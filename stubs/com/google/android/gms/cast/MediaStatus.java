// Stand-in for the Google Cast SDK (play-services-cast / play-services-cast-framework), which Maven
// Central does not serve. No cast device is ever found here: the app runs as on a network without one.
package com.google.android.gms.cast;

/** The receiver's player states. */
public class MediaStatus {
    public static final int PLAYER_STATE_UNKNOWN = 0;
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;
    public static final int PLAYER_STATE_LOADING = 5;
}
