/*
 * Captures mono 16-bit PCM from the microphone and encodes it to AAC with an asynchronous
 * MediaCodec, publishing each encoded packet as an event and handing it to the muxer when one is
 * present. setActive starts a HandlerThread and posts codec and recorder setup onto it; turning
 * off posts teardown and then quits that thread. Because setCallback runs on that thread without a
 * handler, codec callbacks arrive on its looper, so setup, teardown and callbacks do not
 * interleave. The input callback pulls PCM into codec buffers, and the output callback copies
 * packets and keeps their timestamps non-decreasing. Setup and codec failures are pushed as
 * configuration states carrying the audio device init error code.
 */
package tv.twitch.android.broadcast

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import io.reactivex.Flowable
import java.io.IOException
import java.nio.Buffer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.ErrorCode
import tv.twitch.android.core.activities.permissions.PermissionHelper
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.util.LogArg
import tv.twitch.broadcast.BroadcastErrorCode

/**
 * The permission checker gates microphone start, the state observer carries errors, and the event
 * dispatcher carries encoded packets to subscribers.
 */
class AudioEncoder @Inject constructor(
    private val permissionChecker: PermissionHelper.ContextChecker,
    private val configStateObserver: StateObserver<ConfigurationState>,
    private val encodingEventDispatcher: EventDispatcher<AudioEncodingEvent>
) {
    private var audioCodec: MediaCodec? = null
    private var audioRecorder: AudioRecord? = null
    private var muxer: MuxerManager? = null
    private var audioFormat: MediaFormat? = null
    /**
     * Read on the codec thread at each input buffer, so a change takes effect from the next buffer
     * while recording keeps running.
     */
    private var isMuted = false
    /**
     * Holds the last presentationTimeUs value seen on output, in microseconds as copied from
     * BufferInfo.
     */
    private var audioLastPresentationTimeMs = 0L
    /**
     * Written from the caller's thread in setActive and read from the codec callbacks on the
     * background thread.
     */
    @Volatile
    private var isActive = false
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null

    fun setActive(active: Boolean) {
        // Repeated calls with the same value do nothing, so only a real change starts or tears
        // down the thread.
        if (isActive == active) return
        isActive = active
        if (isActive) {
            startBackgroundThread()
            startRecording()
        } else {
            // Teardown is posted before the thread quits, so the posted block still runs before
            // the looper stops.
            stopRecording()
            stopBackgroundThread()
        }
    }

    fun setMuted(muted: Boolean) {
        isMuted = muted
    }

    fun observeConfigStates(): Flowable<ConfigurationState> {
        return configStateObserver.stateObserver()
    }

    fun observeEncoderEvents(): Flowable<AudioEncodingEvent> {
        return encodingEventDispatcher.eventObserver()
    }

    private fun startRecording() {
        // Without microphone permission this returns quietly: no codec, no recorder and no error
        // state.
        if (!permissionChecker.hasPermissionsGranted(PermissionHelper.MIC_PERMISSION)) return
        backgroundHandler?.post {
            // The codec is started before the recorder exists, so early input callbacks find
            // audioRecorder null and queue nothing.
            prepare()

            val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_44100Hz, CHANNEL_IN_MONO, ENCODING_PCM_16BIT)
            // getMinBufferSize returns a negative error code when the device does not support this
            // rate, channel and encoding combination.
            if (bufferSize < 0) {
                configStateObserver.pushState(ConfigurationState.AudioEncoderErrorReceived(BroadcastErrorCode.TTV_EC_BROADCAST_AUDIO_DEVICE_INIT_FAILED))
            } else {
                setAudioRecorder(bufferSize)
            }
        }

    }

    /**
     * Permission is checked in startRecording before this is reached.
     */
    @SuppressLint("MissingPermission")
    private fun setAudioRecorder(bufferSize: Int) {
        audioRecorder = AudioRecord(MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE_44100Hz,
                CHANNEL_IN_MONO,
                ENCODING_PCM_16BIT,
                bufferSize).also {
            // On failure the recorder is released and the non-local return skips the assignment,
            // so the field is not set to it.
            if (it.state != AudioRecord.STATE_INITIALIZED) {
                CrashReporterUtil.throwDebugAndLogProd(R.string.failed_to_initialize_audio_record,
                        LogArg.Safe(it.audioSource.toString()), LogArg.Safe(it.sampleRate.toString()),
                        LogArg.Safe(it.channelConfiguration.toString()), LogArg.Safe(it.audioFormat.toString()),
                        LogArg.Safe(bufferSize.toString()), LogArg.Safe(it.recordingState.toString()))
                configStateObserver.pushState(ConfigurationState.AudioEncoderErrorReceived(BroadcastErrorCode.TTV_EC_BROADCAST_AUDIO_DEVICE_INIT_FAILED))
                it.release()
                return
            }
            it.startRecording()
        }
    }

    private fun stopRecording() {
        // Runs on the background thread; fields are nulled so the next activation builds fresh
        // instances.
        backgroundHandler?.post {
            audioCodec?.run {
                flush()
                stop()
                release()
            }
            audioCodec = null
            muxer?.stop()

            audioRecorder?.run {
                stop()
                release()
            }
            audioRecorder = null
        }
    }

    private fun prepare() {
        // 44100 Hz mono AAC-LC at a fixed 128000 bit/s.
        audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE_44100Hz, CHANNEL_COUNT).apply {
            setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
            setInteger(MediaFormat.KEY_BIT_RATE, FIXED_BITRATE)
            setInteger(MediaFormat.KEY_CHANNEL_COUNT, CHANNEL_COUNT)
        }
        try {
            audioCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC).apply {
                setCallback(audioCodecCallback)
                configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                start()
            }
        } catch (e: IOException) {
            configStateObserver.pushState(ConfigurationState.AudioEncoderErrorReceived(BroadcastErrorCode.TTV_EC_BROADCAST_AUDIO_DEVICE_INIT_FAILED))
            e.printStackTrace()
        }
    }

    private val audioCodecCallback = object : MediaCodec.Callback() {

        // Each buffer carries 512 bytes, which is 256 16-bit mono samples, about 5.8 ms at 44100
        // Hz.
        override fun onInputBufferAvailable(mc: MediaCodec, inputBuffer: Int) {
            audioRecorder?.let {
                if (it.recordingState == AudioRecord.RECORDSTATE_RECORDING && isActive) {
                    val buffer = mc.getInputBuffer(inputBuffer) ?: return
                    // read returns the byte count or a negative error code; only a positive count
                    // leads to queueing.
                    var data: Int? = audioRecorder?.read(buffer, BYTES_PER_FRAME)
                    // Samples are still read so the recorder keeps draining, then the buffer is
                    // filled with zeros and the full 512 bytes are queued.
                    if (isMuted) {
                        // Feed silence while muted
                        buffer.put(ByteArray(BYTES_PER_FRAME))
                        data = BYTES_PER_FRAME
                    }
                    data?.let { data ->
                        if (data > 0) {
                            val sampleSize = data
                            // Timestamps come from the monotonic nanoTime clock, for example
                            // 1,500,000,000 ns becomes 1,500,000 µs.
                            val presentationTimeUs = TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
                            mc.queueInputBuffer(inputBuffer, 0, sampleSize, presentationTimeUs, 0)
                        }
                    }
                }
            }
        }

        override fun onOutputBufferAvailable(mc: MediaCodec, outputBuffer: Int, info: MediaCodec.BufferInfo) {

            // Codec configuration data is returned to the codec without being published or muxed.
            if ((info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                mc.releaseOutputBuffer(outputBuffer, false)
                return
            }

            mc.getOutputBuffer(outputBuffer)?.let {
                (it as Buffer).position(info.offset)
                (it as Buffer).limit(info.offset + info.size)

                // Clamps backward steps, e.g. last 2,000,000 µs and new 1,999,990 µs gives
                // 2,000,000, so output times never decrease.
                if (info.presentationTimeUs < audioLastPresentationTimeMs) {
                    info.presentationTimeUs = audioLastPresentationTimeMs
                }

                // The payload is copied because the codec reuses this buffer once it is released
                // below.
                val bytes = ByteArray(info.size)
                it.get(bytes, 0, info.size)
                if (isActive) {
                    encodingEventDispatcher.pushEvent(AudioEncodingEvent.EncodedAudioPacketProduced(bytes, info.presentationTimeUs))
                    muxer?.writeAudioPacket(it, info)
                }
                // Updated even while inactive, so the clamp tracks every packet the codec emits.
                audioLastPresentationTimeMs = info.presentationTimeUs
            }

            mc.releaseOutputBuffer(outputBuffer, false)
        }

        override fun onError(mc: MediaCodec, e: MediaCodec.CodecException) {
            // Any codec error is reported with the same device init code as setup failures.
            configStateObserver.pushState(ConfigurationState.AudioEncoderErrorReceived(BroadcastErrorCode.TTV_EC_BROADCAST_AUDIO_DEVICE_INIT_FAILED))
        }

        // Stores the codec's actual output format, which the muxer needs before it can write
        // audio.
        override fun onOutputFormatChanged(mc: MediaCodec, format: MediaFormat) {
            audioFormat = format
            muxer?.addAudioFormat(format)
        }
    }

    private fun startBackgroundThread() {
        // A new thread is created per activation, and its looper backs backgroundHandler.
        backgroundThread = HandlerThread("AudioEncoderThread").also {
            it.start()
            backgroundHandler = Handler(it.looper)
        }
    }

    private fun stopBackgroundThread() {
        // quitSafely lets already-posted teardown finish, and join waits for it; if interrupted,
        // both fields keep their old values.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    sealed class ConfigurationState {
        /**
         * Pushed for every setup or codec failure in this class.
         */
        data class AudioEncoderErrorReceived(val errorCode: ErrorCode) : ConfigurationState()
    }

    sealed class AudioEncodingEvent {
        /**
         * Holds a private copy of one encoded AAC packet and its presentation time in
         * microseconds.
         */
        data class EncodedAudioPacketProduced(val packet: ByteArray, val timestampUs: Long) : AudioEncodingEvent()
    }

    companion object {
        private const val SAMPLE_RATE_44100Hz = 44100
        private const val CHANNEL_IN_MONO = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING_PCM_16BIT = AudioFormat.ENCODING_PCM_16BIT
        /**
         * Must agree with CHANNEL_IN_MONO, since the recorder and encoder are configured
         * separately.
         */
        private const val CHANNEL_COUNT = 1
        private const val BYTES_PER_FRAME = 512 // PCM bytes read per input buffer
        /**
         * Bits per second, i.e. 128 kbps.
         */
        private const val FIXED_BITRATE = 128000
    }
}
