// Stand-in for the IVS player SDK (com.amazonaws:ivs-player), a native video player that Maven
// Central does not serve. The player's interface, its states and its listener.
package com.amazonaws.ivs.player;

import java.nio.ByteBuffer;

public interface Player {
    enum State {
        IDLE,
        READY,
        BUFFERING,
        PLAYING,
        ENDED
    }

    enum LogLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }

    interface Listener {
        void onAnalyticsEvent(String eventName, String eventProperties);

        void onCue(Cue cue);

        void onDurationChanged(long duration);

        void onStateChanged(State state);

        void onError(PlayerException error);

        void onRebuffering();

        void onSeekCompleted(long timeMicroseconds);

        void onVideoSizeChanged(int width, int height);

        void onQualityChanged(Quality quality);

        void onMetadata(String type, ByteBuffer data);

        void onNetworkUnavailable();
    }
}
