/*
 * Copies frames from a producer-facing SurfaceTexture onto an encoder Surface at a fixed rate,
 * redrawing the latest image on every tick. Once recording parameters and then an encoder surface
 * arrive, setup builds the EGL window surface, blitter and texture, and publishes a new source
 * Surface through observeRecorderState for the producer to draw into. While active, a tick derived
 * from the fps drives drawFrame. Setup, drawing and release all run on Schedulers.single(), so
 * that one thread holds the GL state.
 */
package tv.twitch.android.broadcast

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.view.Surface
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.broadcast.gles.EglCore
import tv.twitch.android.broadcast.gles.FullFrameRect
import tv.twitch.android.broadcast.gles.Texture2dProgram
import tv.twitch.android.broadcast.gles.WindowSurface
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.Size
import tv.twitch.android.util.addTo
import tv.twitch.android.util.flow
import tv.twitch.android.util.safeSubscribe

/**
 * A recorder that pushes frames to an encoder surface at a constant frame interval
 */
class ConstantSurfaceRecorder @Inject constructor() {
    sealed class State {
        data class StreamingSourceSurfaceCreated(val surface: Surface) : State()
    }

    data class RecordingParams(val videoSize: Size, val frameIntervalMs: Long)

    /**
     * A 4x4 texture transform that is refilled from the source texture before each draw.
     */
    private val texMatrix = FloatArray(16)
    private val stateObserver = StateObserver<State>()
    /**
     * BehaviorSubjects keep their latest value, so the combining pipelines built in init still see
     * values set before they react.
     */
    private val encoderSurfaceSubject = BehaviorSubject.create<Surface>()
    private val recordingParamsSubject = BehaviorSubject.create<RecordingParams>()
    /**
     * Starts false, so no frames are drawn until setActive(true) is called.
     */
    private val isActiveSubject = BehaviorSubject.createDefault(false)
    private val disposables = CompositeDisposable()
    /**
     * Created at construction and set to null by cleanup.
     */
    private var eglCore: EglCore? = EglCore()
    private var encoderWindowSurface: WindowSurface? = null
    private var sourceTexture: SurfaceTexture? = null
    private var fullFrameBlit: FullFrameRect? = null
    /**
     * Stays 0 until setup creates the external texture.
     */
    private var textureId: Int = 0

    init {
        // Draw a frame on every interval tick while active
        observeFrameIntervalWhileActive()
            .observeOn(Schedulers.single())
            .safeSubscribe {
                drawFrame(it)
            }.addTo(disposables)

        // withLatestFrom drops an encoder surface that arrives before any recording parameters and
        // does not replay it later. setRecordingParameters must therefore be called first, and
        // each later surface runs setup again.
        encoderSurfaceSubject
            .withLatestFrom(recordingParamsSubject, BiFunction<Surface, RecordingParams, Pair<RecordingParams, Surface>> {
                    encoderSurface: Surface, recordingParams: RecordingParams ->
                Pair(recordingParams, encoderSurface)
            })
            .observeOn(Schedulers.single())
            .safeSubscribe { (params, surface) ->
                // If recording parameters are set, setup hot drawing pipeline for source surface
                setupWithEncoderSurface(params, surface)
            }.addTo(disposables)
    }

    fun observeRecorderState(): Flowable<State> {
        return stateObserver.stateObserver()
    }

    /**
     * Sets the encoder surface where hot frames should be written
     */
    fun setEncoderSurface(encoderSurface: Surface) {
        encoderSurfaceSubject.onNext(encoderSurface)
    }

    /**
     * Sets the desired recording paramters
     */
    fun setRecordingParameters(videoSize: Size, fps: Int) {
        // Integer division sets the tick interval. For example, 30 fps gives 1000 / 30 = 33 ms,
        // about 30.3 ticks per second, and 0 fps throws ArithmeticException.
        recordingParamsSubject.onNext(RecordingParams(videoSize, 1000 / (fps.toLong())))
    }

    /**
     * Toggles whether or not frames are drawn to the encoder surface
     */
    fun setActive(active: Boolean) {
        isActiveSubject.onNext(active)
    }

    fun cleanup() {
        // Disposing first stops new interval ticks and setups before the GL objects are released.
        disposables.clear()
        // Release runs on the same single scheduler as setup and drawing. The fields are then set
        // to null so later draws find nothing to use.
        Completable.create {
            sourceTexture?.release()
            fullFrameBlit?.release(false)
            encoderWindowSurface?.release()
            eglCore?.release()
            sourceTexture = null
            fullFrameBlit = null
            encoderWindowSurface = null
            eglCore = null
            it.onComplete()
        }.subscribeOn(Schedulers.single())
            .subscribe()
    }

    private fun setupWithEncoderSurface(params: RecordingParams, surface: Surface) {
        // If the surface is invalid, nothing is built and no state is pushed.
        if (!surface.isValid) {
            return
        }
        // Wrap the encoder surface and allocate texture
        encoderWindowSurface = WindowSurface(eglCore, surface, true)
            .also {
                // Making the context current here lets the program and texture below be created in
                // it.
                it.makeCurrent()
            }
        fullFrameBlit = FullFrameRect(Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT))
            .also {
                it.setMirrored(false)
                it.setRotation(0)
            }
        textureId = fullFrameBlit!!.createTextureObject()
        // Create recording surface
        val sourceTexture = SurfaceTexture(textureId)
            .also {
                // Sizes the producer's buffers to the encoding resolution.
                it.setDefaultBufferSize(params.videoSize.width, params.videoSize.height)
            }
        // Observers get a Surface that wraps the texture, and they render into it to feed the
        // encoder.
        stateObserver.pushState(State.StreamingSourceSurfaceCreated(Surface(sourceTexture)))
        this.sourceTexture = sourceTexture
    }

    private fun observeFrameIntervalWhileActive(): Flowable<RecordingParams> =
        Flowable.combineLatest(
            recordingParamsSubject.flow(),
            isActiveSubject.flow(),
            BiFunction<RecordingParams, Boolean, Pair<RecordingParams, Boolean>> { params, isActive ->
                Pair(params, isActive)
            })
            .switchMap { (params, isActive) ->
                if (isActive) Flowable.interval(params.frameIntervalMs, TimeUnit.MILLISECONDS).map { params }
                    .onBackpressureLatest()
                else
                    Flowable.empty()
            }

    private fun drawFrame(params: RecordingParams) {
        NullableUtils.ifNotNull(eglCore, encoderWindowSurface, sourceTexture, fullFrameBlit) {
                _, encoderWindowSurface, sourceTexture, fullFrameBlit ->
            if (encoderWindowSurface.isValid) {
                encoderWindowSurface.makeCurrent()
                // Latches the producer's newest frame. If no new frame came, the previous image
                // stays, so the encoder still gets a frame on every tick.
                sourceTexture.updateTexImage()
                sourceTexture.getTransformMatrix(texMatrix)
                // The viewport matches the recording size set on the source buffers.
                GLES20.glViewport(0, 0, params.videoSize.width, params.videoSize.height)
                fullFrameBlit.drawFrame(textureId, texMatrix)
                // Submitting the buffer hands this frame to the encoder surface.
                encoderWindowSurface.swapBuffers()
            }
        }
    }
}
