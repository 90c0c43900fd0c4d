/*
 * Writes encoded video and audio samples into one MP4 file in the public Downloads directory. The
 * file is created on the first format, each format adds a track, and the muxer starts only once
 * both a video and an audio track exist. Packets written before that point are dropped silently.
 * stop() finishes the file and resets every field, so the next format begins a new file at the
 * same path. If creating the muxer fails, every call does nothing until a later format retries.
 */
package tv.twitch.android.broadcast;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Environment;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MuxerManager {

    private static String STORAGE_LOCATION_URI = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/muxtest.mp4";

    private MediaMuxer mMediaMuxer;

    /**
     * -1 marks a track that has not been added; starting needs both tracks set.
     */
    private int mVideoTrackIndex = -1;
    private int mAudioTrackIndex = -1;
    private boolean mMuxerStarted = false;



    /**
     * Created lazily on the first format and reused until stop().
     */
    private void prepareMuxer() {
        if (mMediaMuxer != null) {
            return;
        }

        try {
            mMuxerStarted = false;
            mMediaMuxer= new MediaMuxer(STORAGE_LOCATION_URI, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            Log.e("MuxerManager", "FAILED TO CREATE MUXER! " + e.getMessage(), e);
        }
    }

    /**
     * A second video format is ignored, as is any format once the muxer has started. For example,
     * if audio is added first, the muxer waits; the video format then sets its index, sees the
     * audio index and starts the muxer.
     */
    public void addVideoFormat(MediaFormat videoFormat) {
        prepareMuxer();
        if (mMediaMuxer == null || mMuxerStarted || mVideoTrackIndex != -1) {
            return;
        }

        mVideoTrackIndex = mMediaMuxer.addTrack(videoFormat);
        if (mAudioTrackIndex != -1) {
            start();
        }
    }

    public void addAudioFormat(MediaFormat audioFormat) {
        prepareMuxer();
        if (mMediaMuxer == null || mMuxerStarted) {
            return;
        }

        mAudioTrackIndex = mMediaMuxer.addTrack(audioFormat);
        if (mVideoTrackIndex != -1) {
            start();
        }

    }

    public void writeVideoPacket(ByteBuffer data, MediaCodec.BufferInfo bufferInfo) {
        if (mMuxerStarted && mMediaMuxer != null) {
            mMediaMuxer.writeSampleData(mVideoTrackIndex, data, bufferInfo);
        }
    }

    public void writeAudioPacket(ByteBuffer data, MediaCodec.BufferInfo bufferInfo) {
        if (mMuxerStarted && mMediaMuxer != null) {
            mMediaMuxer.writeSampleData(mAudioTrackIndex, data, bufferInfo);
        }
    }

    private void start() {
        if (mMuxerStarted) {
            return;
        }
        mMediaMuxer.start();
        mMuxerStarted = true;
    }

    /**
     * Finishes the MP4 and frees the muxer; the next format starts a new one.
     */
    public void stop() {
        if (mMediaMuxer == null) {
            return;
        }
        // MediaMuxer.stop is valid only after start, so a muxer that never got both tracks is just
        // released.
        if (mMuxerStarted) {
            mMediaMuxer.stop();
        }
        mMediaMuxer.release();
        mMediaMuxer = null;
        mMuxerStarted = false;
        mVideoTrackIndex = -1;
        mAudioTrackIndex = -1;
    }

}
