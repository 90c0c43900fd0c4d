// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not
// serve. No cast device is ever found here: the app runs as on a network without one.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Controls media on a receiver. With no receiver attached, a load fails with a media error. */
public class RemoteMediaClient {
    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public interface MediaChannelResult extends Result {
        MediaError getMediaError();
    }

    private final Map<ProgressListener, Long> progressListeners = new HashMap<>();
    private MediaInfo mediaInfo;
    /**
     * Never changed in this stub; the real client follows the receiver's media status.
     */
    private int playerState = MediaStatus.PLAYER_STATE_UNKNOWN;

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Always false here, since no code sets mediaInfo; the real client reports whether the
     * receiver has a media session.
     */
    public boolean hasMediaSession() {
        return mediaInfo != null;
    }

    public boolean isPlaying() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long getStreamDuration() {
        return 0L;
    }

    public long getApproximateStreamPosition() {
        return 0L;
    }

    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        if (listener == null) {
            return false;
        }
        progressListeners.put(listener, periodMs);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    /**
     * Ignores both arguments and fails at once with an internal-error status instead of sending
     * the load to a receiver.
     */
    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, MediaLoadOptions options) {
        final MediaError error = new MediaError("LOAD_FAILED", null, "No receiver is connected");
        return new ImmediateResult(new MediaChannelResult() {
            @Override
            public MediaError getMediaError() {
                return error;
            }

            @Override
            public Status getStatus() {
                return Status.RESULT_INTERNAL_ERROR;
            }
        });
    }

    /** A result that is already there when it is asked for. */
    private static final class ImmediateResult extends PendingResult<MediaChannelResult> {
        private final MediaChannelResult result;
        private boolean canceled;

        ImmediateResult(MediaChannelResult result) {
            this.result = result;
        }

        @Override
        public MediaChannelResult await() {
            return result;
        }

        @Override
        public MediaChannelResult await(long time, TimeUnit units) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback) {
            if (!canceled) {
                callback.onResult(result);
            }
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback, long time, TimeUnit units) {
            setResultCallback(callback);
        }
    }
}
