/*
 * Renders camera frames into a video encoder's input surface with OpenGL ES, doing all GL work on
 * one dedicated HandlerThread. Callers push the encoder surface, video size, rotation, mirroring
 * and an active flag, and the RxJava streams built in init turn these into work on that thread's
 * looper. Once a surface arrives after a video size is known, setup builds the EGL window surface
 * and a camera SurfaceTexture and publishes the texture through observeRecorderState. While
 * active, each new camera frame is drawn into the encoder surface. cleanup stops the streams,
 * releases GL objects on the thread, then ends the thread.
 */
package tv.twitch.android.broadcast.irl

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tv.twitch.android.broadcast.gles.EglCore
import tv.twitch.android.broadcast.gles.FullFrameRect
import tv.twitch.android.broadcast.gles.Texture2dProgram
import tv.twitch.android.broadcast.gles.WindowSurface
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.addTo
import tv.twitch.android.util.flow
import tv.twitch.android.util.safeSubscribe

/**
 * Grabs the incoming camera frames and feeds them to the Encoder's surface using OpenGL.
 */
class OpenGlSurfaceRecorder @Inject constructor() {
    /**
     * Emitted once setup has built the SurfaceTexture that the camera must render into.
     */
    sealed class State {
        data class CameraTextureCreated(val cameraTexture: SurfaceTexture) : State()
    }

    /**
     * Accumulated settings: DefaultParameters holds mirroring and rotation before any size is
     * known, and RecordingParamsReceived holds them once a video size has arrived.
     */
    private sealed class RecordingParamsState {
        data class DefaultParameters(
            val isMirrored: Boolean,
            val screenRotation: Int
        ) : RecordingParamsState()

        data class RecordingParamsReceived(
            val videoSize: Size,
            val isMirrored: Boolean,
            val screenRotation: Int
        ) : RecordingParamsState()
    }

    private sealed class UpdateEvent {
        data class VideoSizeUpdated(val size: Size): UpdateEvent()
        data class ScreenRotationUpdated(val screenRotation: Int): UpdateEvent()
        data class MirroredStateUpdated(val isMirrored: Boolean): UpdateEvent()
    }

    // No shared context, recordable flag set
    private var eglCore: EglCore? = EglCore(null, 1)

    /**
     * Set only by setupWithEncoderSurface on the background thread and released by cleanup.
     */
    private var encoderWindowSurface: WindowSurface? = null
    private var cameraTexture: SurfaceTexture? = null
    private var fullFrameBlit: FullFrameRect? = null
    /**
     * Kept so drawFrame can pass the same GL texture that backs cameraTexture.
     */
    private var textureId: Int = 0

    /**
     * Reused 4x4 matrix that receives the SurfaceTexture transform on each frame, so drawing
     * allocates nothing.
     */
    private val tmpMatrix = FloatArray(16)

    private val stateObserver = StateObserver<State>()
    private val updateEventDispatcher = EventDispatcher<UpdateEvent>()

    private val encoderSurfaceSubject: BehaviorSubject<Surface> = BehaviorSubject.create()
    /**
     * Starts false, so no frames are drawn until setActive(true).
     */
    private val isActiveSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject keeps no values, so a frame signalled while nothing listens is never drawn.
     */
    private val frameAvailableSubject: PublishSubject<Unit> = PublishSubject.create()

    private val disposables = CompositeDisposable()
    private val frameAvailableListener = SurfaceTexture.OnFrameAvailableListener {
        frameAvailableSubject.onNext(Unit)
    }

    private var backgroundThread: HandlerThread? = null

    init {
        val backgroundThread = HandlerThread("OpenGlSurfaceThread")
        backgroundThread.start()

        // withLatestFrom drops a surface that arrives before any RecordingParamsReceived has been
        // emitted; the surface is not retried when the size comes later, so the video size must be
        // set first.
        val setupSurfaceDisposable = encoderSurfaceSubject
            .flow()
            .withLatestFrom(
                observeConfigState().ofType(RecordingParamsState.RecordingParamsReceived::class.java),
                BiFunction { encoderSurface: Surface, recordingParams: RecordingParamsState.RecordingParamsReceived -> encoderSurface to recordingParams }
            )
            .observeOn(AndroidSchedulers.from(backgroundThread.looper))
            .safeSubscribe { (surface, params) -> setupWithEncoderSurface(surface, params) }
        setupSurfaceDisposable.addTo(disposables)

        // Delivers the latest size for each frame; switching the thread here keeps updateTexImage
        // and the draw on the thread that owns the EGL context.
        val frameAvailable = observeAvailableFramesWhileActive()
            .observeOn(AndroidSchedulers.from(backgroundThread.looper))
            .safeSubscribe { params -> drawFrame(params) }
        frameAvailable.addTo(disposables)

        // Applies rotation and mirroring to an existing blit at once; size changes need no action
        // here because drawFrame reads the size from the params on each frame.
        val updateEventDisposable = updateEventDispatcher.eventObserver()
            .observeOn(AndroidSchedulers.from(backgroundThread.looper))
            .safeSubscribe { update ->
                when (update) {
                    is UpdateEvent.VideoSizeUpdated -> { /* do nothing */ }
                    is UpdateEvent.ScreenRotationUpdated -> {
                        fullFrameBlit?.setRotation(update.screenRotation)
                    }
                    is UpdateEvent.MirroredStateUpdated -> {
                        fullFrameBlit?.setMirrored(update.isMirrored)
                    }
                }
            }
        updateEventDisposable.addTo(disposables)

        this.backgroundThread = backgroundThread
    }

    fun observeRecorderState(): Flowable<State> = stateObserver.stateObserver()

    fun setEncoderSurface(encoderSurface: Surface) {
        encoderSurfaceSubject.onNext(encoderSurface)
    }

    fun setVideoSize(size: Size) {
        updateEventDispatcher.pushEvent(UpdateEvent.VideoSizeUpdated(size))
    }

    fun setRotation(screenRotation: Int) {
        updateEventDispatcher.pushEvent(UpdateEvent.ScreenRotationUpdated(screenRotation))
    }

    fun setMirrored(isMirrored: Boolean) {
        updateEventDispatcher.pushEvent(UpdateEvent.MirroredStateUpdated(isMirrored))
    }

    fun setActive(active: Boolean) {
        isActiveSubject.onNext(active)
    }

    /**
     * Call once when recording ends; the thread is gone afterwards, so the instance cannot be
     * reused.
     */
    fun cleanup() {
        // Disposing first stops new setup and draw work from being queued against objects released
        // below.
        disposables.clear()

        // The release runs on the background thread because the GL objects belong to its EGL
        // context; texture and blit go before the surface and core they depend on.
        Completable
            .create { emitter ->
                if (cameraTexture != null) {
                    cameraTexture?.release()
                    cameraTexture = null
                }
                if (fullFrameBlit != null) {
                    fullFrameBlit?.release(false)
                    fullFrameBlit = null
                }
                if (encoderWindowSurface != null) {
                    encoderWindowSurface?.release()
                    encoderWindowSurface = null
                }
                if (eglCore != null) {
                    eglCore?.release()
                    eglCore = null
                }
                emitter.onComplete()
            }
            .subscribeOn(AndroidSchedulers.from(backgroundThread?.looper))
            .subscribe()

        // quitSafely still runs messages already queued, so the release above runs before the
        // thread exits.
        stopBackgroundThread()
    }

    /**
     * Each call subscribes a separate scan. The seed is emitted first and filtered out by callers.
     * Example: rotation 90, then mirrored true, then size 1280x720 gives Default(false,0),
     * Default(false,90), Default(true,90), then Received(1280x720, true, 90).
     */
    private fun observeConfigState(): Flowable<RecordingParamsState> =
        updateEventDispatcher
            .eventObserver()
            .scan<RecordingParamsState>(RecordingParamsState.DefaultParameters(isMirrored = false, screenRotation = 0)) { paramsState: RecordingParamsState, update: UpdateEvent ->
                updateRecordingParamsState(update, paramsState)
            }

    /**
     * Re-emits whenever params or the active flag change; switchMap drops the old frame stream so
     * only the newest params and flag apply.
     */
    private fun observeAvailableFramesWhileActive(): Flowable<RecordingParamsState.RecordingParamsReceived> =
        Flowable.combineLatest(
            observeConfigState().ofType(RecordingParamsState.RecordingParamsReceived::class.java),
            isActiveSubject.flow(),
            BiFunction { params: RecordingParamsState.RecordingParamsReceived, isActive: Boolean -> params to isActive }
        )
            .switchMap { (params, isActive) ->
                if (isActive) {
                    // Each frame signal is tagged with the params current when this inner stream
                    // was made.
                    frameAvailableSubject
                        .map { params }
                        .flow()
                } else {
                    // While inactive, frame signals are ignored and updateTexImage is not called.
                    Flowable.empty()
                }
            }

    private fun setupWithEncoderSurface(encoderSurface: Surface, recordingParamsState: RecordingParamsState.RecordingParamsReceived) {
        // A surface already released by the encoder is skipped, so no setup happens and no camera
        // texture is published.
        if (!encoderSurface.isValid) return

        val encoderWindowSurface = WindowSurface(eglCore, encoderSurface, true)
        // The context must be current before the texture and program are created below.
        encoderWindowSurface.makeCurrent()
        this.encoderWindowSurface = encoderWindowSurface

        val fullFrameBlit =
            FullFrameRect(Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT))
        fullFrameBlit.setRotation(recordingParamsState.screenRotation)
        fullFrameBlit.setMirrored(recordingParamsState.isMirrored)
        // The blit creates the external texture that the SurfaceTexture then wraps.
        this.textureId = fullFrameBlit.createTextureObject()
        this.fullFrameBlit = fullFrameBlit
        val cameraTexture = SurfaceTexture(textureId)
        cameraTexture.setDefaultBufferSize(
            recordingParamsState.videoSize.width,
            recordingParamsState.videoSize.height
        )
        cameraTexture.setOnFrameAvailableListener(frameAvailableListener)
        // The listener is set before publishing, so frames the camera produces once it gets the
        // texture are signalled.
        stateObserver.pushState(State.CameraTextureCreated(cameraTexture))
        this.cameraTexture = cameraTexture
    }

    private fun drawFrame(recordingParamsState: RecordingParamsState.RecordingParamsReceived) {
        // Any null object means setup has not run or cleanup has run, and the frame is skipped.
        NullableUtils.ifNotNull(eglCore, encoderWindowSurface, cameraTexture, fullFrameBlit) { _, encoderSurface, cameraTexture, fullFrameBlit ->
            if (!encoderSurface.isValid) return@ifNotNull

            encoderSurface.makeCurrent()
            // Latches the newest camera image into the texture; this needs the context made
            // current just above.
            cameraTexture.updateTexImage()
            cameraTexture.getTransformMatrix(tmpMatrix)
            // The viewport matches the video size, for example 0,0 to 1280x720, so the frame fills
            // the encoder surface.
            GLES20.glViewport(0, 0, recordingParamsState.videoSize.width, recordingParamsState.videoSize.height)
            fullFrameBlit.drawFrame(textureId, tmpMatrix)
            encoderSurface.swapBuffers()
        }
    }

    /**
     * Mirroring and rotation are copied in either state; only a video size moves DefaultParameters
     * to RecordingParamsReceived, keeping the earlier mirroring and rotation.
     */
    private fun updateRecordingParamsState(event: UpdateEvent, prevState: RecordingParamsState): RecordingParamsState {
        return when (event) {
            is UpdateEvent.MirroredStateUpdated -> {
                when (prevState) {
                    is RecordingParamsState.DefaultParameters -> {
                        prevState.copy(isMirrored = event.isMirrored)
                    }
                    is RecordingParamsState.RecordingParamsReceived -> {
                        prevState.copy(isMirrored = event.isMirrored)
                    }
                }
            }
            is UpdateEvent.ScreenRotationUpdated -> {
                when (prevState) {
                    is RecordingParamsState.DefaultParameters -> {
                        prevState.copy(screenRotation = event.screenRotation)
                    }
                    is RecordingParamsState.RecordingParamsReceived -> {
                        prevState.copy(screenRotation = event.screenRotation)
                    }
                }
            }
            is UpdateEvent.VideoSizeUpdated -> {
                when (prevState) {
                    is RecordingParamsState.DefaultParameters -> {
                        RecordingParamsState.RecordingParamsReceived(
                            event.size,
                            isMirrored = prevState.isMirrored,
                            screenRotation = prevState.screenRotation
                        )
                    }
                    is RecordingParamsState.RecordingParamsReceived -> {
                        prevState.copy(videoSize = event.size)
                    }
                }
            }
        }
    }

    /**
     * join blocks the caller until the looper has finished; if interrupted, the reference is kept
     * and the error is only printed.
     */
    private fun stopBackgroundThread() {
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
