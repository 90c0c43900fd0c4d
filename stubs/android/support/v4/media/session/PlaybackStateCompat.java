// Stand-in for androidx.media's PlaybackStateCompat (androidx.media:media), which the registry does
// not serve: the playback state a media session reports (state, position, speed, the time the
// position was read, and the transport actions it handles).
package android.support.v4.media.session;

public final class PlaybackStateCompat {
    public static final long ACTION_STOP = 1L;
    public static final long ACTION_PAUSE = 1L << 1;
    public static final long ACTION_PLAY = 1L << 2;
    public static final long ACTION_REWIND = 1L << 3;
    public static final long ACTION_FAST_FORWARD = 1L << 6;
    public static final long ACTION_SEEK_TO = 1L << 8;
    public static final long ACTION_PLAY_PAUSE = 1L << 9;

    public static final int STATE_NONE = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_ERROR = 7;

    public static final long PLAYBACK_POSITION_UNKNOWN = -1L;

    private final int state;
    private final long position;
    private final float playbackSpeed;
    private final long updateTime;
    private final long actions;

    private PlaybackStateCompat(int state, long position, float playbackSpeed, long updateTime, long actions) {
        this.state = state;
        this.position = position;
        this.playbackSpeed = playbackSpeed;
        this.updateTime = updateTime;
        this.actions = actions;
    }

    public int getState() {
        return state;
    }

    public long getPosition() {
        return position;
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    public long getLastPositionUpdateTime() {
        return updateTime;
    }

    public long getActions() {
        return actions;
    }

    public static final class Builder {
        private int state = STATE_NONE;
        private long position = PLAYBACK_POSITION_UNKNOWN;
        private float playbackSpeed;
        private long updateTime;
        private long actions;

        public Builder setState(int state, long position, float playbackSpeed, long updateTime) {
            this.state = state;
            this.position = position;
            this.playbackSpeed = playbackSpeed;
            this.updateTime = updateTime;
            return this;
        }

        public Builder setActions(long actions) {
            this.actions = actions;
            return this;
        }

        public PlaybackStateCompat build() {
            return new PlaybackStateCompat(state, position, playbackSpeed, updateTime, actions);
        }
    }
}
