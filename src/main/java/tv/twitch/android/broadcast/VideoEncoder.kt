/*
 * Wraps an Android MediaCodec H.264 (AVC) encoder that takes frames through an input Surface and
 * publishes what it produces as reactive streams. Setup and teardown run on a HandlerThread
 * started in the constructor. setStreamQualityParams posts prepare, which configures and starts
 * the codec and pushes the new Surface as a configuration state. Asynchronous codec callbacks turn
 * codec-config output into SPS/PPS events read from the current format, and turn other output into
 * packet events with a keyframe flag, but only while active. setActive(false) posts a teardown
 * back to the not-initialized state, and cleanup releases the surface and stops the thread.
 */
package tv.twitch.android.broadcast

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import io.reactivex.Flowable
import java.io.IOException
import javax.inject.Inject
import tv.twitch.ErrorCode
import tv.twitch.android.core.crashreporter.CrashReporter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.sdk.broadcast.models.SpsAndPps
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.LogTag
import tv.twitch.android.util.Logger
import tv.twitch.android.util.Size
import tv.twitch.broadcast.BroadcastErrorCode

class VideoEncoder @Inject constructor() {

    /**
     * Pushed on configStateObserver: NotInitialized at construction and after teardown,
     * SurfaceCreated once prepare has an input surface for the producer to render into,
     * ErrorReceived when prepare fails.
     */
    sealed class ConfigurationState {
        object VideoEncoderNotInitialized : ConfigurationState()
        data class VideoEncoderSurfaceCreated(val surface: Surface) : ConfigurationState()
        data class VideoEncoderErrorReceived(val errorCode: ErrorCode)
            : ConfigurationState()
    }

    /**
     * Runs prepare on the encoder thread. If the thread has been stopped the handler is null and
     * the call is dropped. Because prepare returns early while a codec exists, new parameters only
     * take effect after setActive(false) has released the current codec.
     */
    fun setStreamQualityParams(videoSize: Size, frameRate: Int, targetKbps: Int) {
        backgroundHandler?.post {
            prepare(videoSize, frameRate, targetKbps)
        }
    }

    /**
     * Retunes a running codec without reconfiguring it; kbps becomes bits per second, e.g. 2500
     * becomes 2,500,000. The value is cached even when no codec exists, so a later call with the
     * same number does not reach the codec.
     */
    fun adjustKbps(kbps: Int) {
        if (currentAdjustedKbps != kbps) {
            currentAdjustedKbps = kbps
            videoCodec?.let {
                val params = Bundle()
                params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, kbps * 1000)
                it.setParameters(params)
            }
        }
    }

    /**
     * Subscribers take the Surface from VideoEncoderSurfaceCreated to feed frames to the encoder.
     */
    fun observeConfigStates(): Flowable<ConfigurationState> {
        return configStateObserver.stateObserver()
    }

    fun observeEncodingEvents(): Flowable<VideoEncodingEvent> {
        return encodingStateObserver.eventObserver()
    }

    /**
     * isActive is written on the caller's thread, so output callbacks stop emitting packets right
     * away, while codec teardown is queued behind any pending prepare.
     */
    fun setActive(isActive: Boolean) {
        this.isActive = isActive
        if (!isActive) {
            backgroundHandler?.let { handler ->
                handler.post {
                    videoCodec?.let {
                        // flush is only valid on a started codec; wasStarted stays false when
                        // prepare failed before start.
                        if (wasStarted) {
                            it.flush()
                        }
                        it.stop()
                        it.release()
                        videoCodec = null
                        muxer?.stop()

                        encoderSurface?.release()
                        encoderSurface = null

                        // With videoCodec null again, the next setStreamQualityParams builds a
                        // fresh codec.
                        configStateObserver.pushState(ConfigurationState.VideoEncoderNotInitialized)
                    }
                }
            }
        }
    }

    /**
     * The surface release is posted before quitSafely, which still runs messages already queued,
     * so it executes before join returns.
     */
    fun cleanup() {
        backgroundHandler?.post {
            encoderSurface?.release()
            encoderSurface = null
        }
        stopBackgroundThread()
    }

    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null

    /**
     * Last bitrate passed to adjustKbps, used only to skip repeated identical values.
     */
    private var currentAdjustedKbps: Int? = null
    private val encodingStateObserver = EventDispatcher<VideoEncodingEvent>()
    private val configStateObserver = StateObserver<ConfigurationState>()

    private var videoFormat: MediaFormat? = null
    private var videoCodec: MediaCodec? = null
    /**
     * Presentation time of the previous output packet, used to keep timestamps non-decreasing.
     */
    private var videoLastPresentationTimeMs = 0L

    private var isActive = false
    private var muxer: MuxerManager? = null
    private var encoderSurface: Surface? = null
    /**
     * Set only after start succeeds, so teardown knows whether flush is allowed.
     */
    private var wasStarted = false

    init {
        startBackgroundThread()
        configStateObserver.pushState(ConfigurationState.VideoEncoderNotInitialized)
    }

    sealed class VideoEncodingEvent {
        object EncoderFrameProduced : VideoEncodingEvent()
        data class SpsAndPpsReceived(val spsAndPps: SpsAndPps) : VideoEncodingEvent()
        data class EncodedVideoPacketProduced(
            val packet: ByteArray,
            val timestampUs: Long,
            val isKeyframe: Boolean
        ) : VideoEncodingEvent()
    }

    private fun prepare(videoSize: Size, frameRate: Int, targetKbps: Int) {
        // A codec already exists, so the call is ignored rather than replacing it.
        if (videoCodec != null) {
            return
        }
        wasStarted = false

        try {
            videoFormat =
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, videoSize.width, videoSize.height).apply {
                    setInteger(
                        MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                    )
                    setInteger(
                        MediaFormat.KEY_FRAME_RATE,
                        frameRate
                    )
                    // Interval is in seconds, so a keyframe is requested every two seconds.
                    setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2)

                    setInteger(MediaFormat.KEY_BIT_RATE, targetKbps * 1000)

                    setInteger(
                        MediaFormat.KEY_BITRATE_MODE,
                        MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR
                    )
                }
            videoCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            videoCodec?.apply {
                // The callback must be set before configure to put the codec in asynchronous mode.
                setCallback(videoCodecCallback)
                configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                // The input surface can only be created between configure and start.
                val surface = createInputSurface()
                configStateObserver.pushState(ConfigurationState.VideoEncoderSurfaceCreated(surface))
                encoderSurface = surface
                start()
            }
            wasStarted = true
        } catch (ex: IOException) {
            configStateObserver.pushState(ConfigurationState.VideoEncoderErrorReceived(BroadcastErrorCode.TTV_EC_BROADCAST_INVALID_ENCODER))
        } catch (e: MediaCodec.CodecException) {
            // configure or start failed after the codec was created, so the partial codec and
            // surface are released so a later prepare can retry.
            videoCodec?.release()
            videoCodec = null
            encoderSurface?.release()
            encoderSurface = null
            configStateObserver.pushState(ConfigurationState.VideoEncoderErrorReceived(BroadcastErrorCode.TTV_EC_BROADCAST_INVALID_ENCODER))
            handleCodecError(e)
        }
    }

    private fun handleCodecError(e: MediaCodec.CodecException) {
        CrashReporter.log(
            R.string.prepare_codec_exception_diagnostic_info_x_message_y,
            LogArg.Safe(e.diagnosticInfo),
            LogArg.Safe(e.message)
        )
    }

    private val videoCodecCallback: MediaCodec.Callback = object : MediaCodec.Callback() {
        // Left empty because input arrives through the Surface, not through input buffers.
        override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {
        }

        override fun onOutputBufferAvailable(
            codec: MediaCodec,
            index: Int,
            info: MediaCodec.BufferInfo
        ) {
            encodingStateObserver.pushEvent(VideoEncodingEvent.EncoderFrameProduced)
            // Config buffers carry no frame data; SPS and PPS are read from the current format
            // instead.
            if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                videoFormat?.let { format ->
                    extractPpsAndSps(format)?.apply {
                        encodingStateObserver.pushEvent(VideoEncodingEvent.SpsAndPpsReceived(this))
                    }
                }
            } else {
                codec.getOutputBuffer(index)?.let { rawPacket ->
                    rawPacket.position(info.offset)
                    rawPacket.limit(info.offset + info.size)

                    // Clamps timestamps that go backwards, e.g. previous 40000 and current 39000
                    // yields 39000 raised to 40000, and the muxer receives the adjusted info.
                    if (info.presentationTimeUs < videoLastPresentationTimeMs) {
                        info.presentationTimeUs = videoLastPresentationTimeMs
                    }
                    // Copies the bytes out because the codec reuses the buffer once it is released
                    // below.
                    val encodedData = ByteArray(info.size)
                    rawPacket.get(encodedData, 0, encodedData.size)

                    if (isActive) {
                        // 0x65 is the NAL header byte of an IDR slice
                        val hasKeyframe =
                            (info.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0
                                    || (encodedData.size > 4
                                    && encodedData[4] == 0x65.toByte())
                        encodingStateObserver.pushEvent(
                            VideoEncodingEvent.EncodedVideoPacketProduced(
                                encodedData, info.presentationTimeUs, hasKeyframe
                            )
                        )
                        muxer?.writeVideoPacket(rawPacket, info)
                    }

                    // Updated even while inactive, so the clamp stays current across activation
                    // changes.
                    videoLastPresentationTimeMs = info.presentationTimeUs
                }
            }
            // Every output buffer goes back to the codec, including config buffers and inactive
            // frames; otherwise the encoder runs out of buffers.
            codec.releaseOutputBuffer(index, false)
        }

        // Errors are only logged; no configuration state is pushed and the codec is not released
        // here.
        override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
            CrashReporter.log(
                R.string.video_codec_callback_exception_diagnostic_info_x,
                LogArg.Safe(e.diagnosticInfo)
            )
        }

        override fun onOutputFormatChanged(codec: MediaCodec, newFormat: MediaFormat) {
            Logger.d(
                LogTag.VIDEO_ENCODER,
                "format changed $newFormat"
            )
            // Kept so later codec-config buffers read csd-0 and csd-1 from the newest format.
            videoFormat = newFormat
            muxer?.addVideoFormat(videoFormat)
        }
    }

    /**
     * csd-0 is copied as SPS and csd-1 as PPS, each sized by buffer capacity; null when either is
     * missing.
     */
    private fun extractPpsAndSps(format: MediaFormat): SpsAndPps? {
        val csd0 = format.getByteBuffer("csd-0")
        val csd1 = format.getByteBuffer("csd-1")
        if (csd0 != null && csd1 != null) {
            return SpsAndPps().apply {
                sps = ByteArray(csd0.capacity())
                csd0.get(sps, 0, sps.size)
                pps = ByteArray(csd1.capacity())
                csd1.get(pps, 0, pps.size)
            }
        }
        return null
    }

    private fun startBackgroundThread() {
        backgroundThread = HandlerThread("VideoEncoderThread").also {
            it.start()
            backgroundHandler = Handler(it.looper)
        }
    }

    /**
     * quitSafely lets queued work finish and join waits for it. If join is interrupted the fields
     * stay set, so later posts still target the quitting handler.
     */
    private fun stopBackgroundThread() {
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    companion object
}
