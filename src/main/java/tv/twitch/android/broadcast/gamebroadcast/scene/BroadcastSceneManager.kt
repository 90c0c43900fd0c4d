/*
 * Draws an animated background under the game for the BRB and chatting scenes. initialize turns
 * each Surface from the provider into an EGL window surface and publishes it. A non-gaming scene
 * starts a loop that draws the scene quad onto that surface while the stream is live, at the
 * stream frame rate, on the main thread. clear stops the loop and releases the surface and the EGL
 * core.
 */
package tv.twitch.android.broadcast.gamebroadcast.scene

import android.opengl.EGLSurface
import android.opengl.GLES20
import android.view.Surface

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastStateConsumer
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsConsumer
import tv.twitch.android.broadcast.gles.EglCore
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.util.addTo
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.safeSubscribe

/**
 * Manages the drawing of the scene underneath the game.
 */
class BroadcastSceneManager @Inject constructor(
    private val screenCaptureParamsConsumer: ScreenCaptureParamsConsumer,
    private val sceneRenderingQuad: dagger.Lazy<SceneRenderingQuad>,
    private val gameBroadcastStateConsumer: GameBroadcastStateConsumer,
    @Named("SceneBackgroundSurface") private val backgroundSurfaceProvider: @JvmSuppressWildcards DataProvider<Surface>,
) : SceneManager {
    /**
     * Owns every window surface made here and is released last in clear.
     */
    private val eglCore = EglCore(null, 1)
    private val backgroundSurfaceProviderDisposable = CompositeDisposable()
    private val eglSurfaceObserver = StateObserver<EGLSurface>()
    /**
     * Set when the frame loop starts and nulled when GAMING stops it; a new loop starts only while
     * it is null.
     */
    private var backgroundAnimationDisposable: Disposable? = null
    private var backgroundEglSurface: EGLSurface? = null

    override fun initialize() {
        // distinctUntilChanged keeps a repeated Surface from getting a second EGL surface, and
        // mainThread keeps surface work on the drawing thread.
        backgroundSurfaceProvider.dataObserver()
            .distinctUntilChanged()
            .mainThread()
            .safeSubscribe {
                val eglSurface = eglCore.createWindowSurface(it)
                // Publishing first switches the frame loop to the new surface before the old one
                // is released.
                eglSurfaceObserver.pushState(eglSurface)
                // The replaced EGL window surface is released after any frame for it that is
                // already queued on the main thread.
                backgroundEglSurface?.let { AndroidSchedulers.mainThread().scheduleDirect { eglCore.releaseSurface(it) } }
                backgroundEglSurface = eglSurface
            }
            .addTo(backgroundSurfaceProviderDisposable)
    }

    override fun onSceneSelected(scene: Scene) {
        when (scene) {
            Scene.GAMING -> {
                // Nulling lets the next BRB or CHATTING selection start a fresh loop.
                backgroundAnimationDisposable?.dispose()
                backgroundAnimationDisposable = null
            }
            Scene.BRB,
            Scene.CHATTING -> drawAnimatedBackground()
        }
    }

    override fun clear() {
        // The loop stops before the surface and core are released.
        backgroundAnimationDisposable?.dispose()
        backgroundSurfaceProviderDisposable.clear()
        backgroundEglSurface?.let(eglCore::releaseSurface)
        backgroundEglSurface = null
        eglCore.release()
    }

    private fun drawAnimatedBackground() {
        if (backgroundAnimationDisposable == null) {
            backgroundAnimationDisposable = observeFrameRequestInterval()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (surface, captureParams) -> drawFrame(surface, captureParams) }
        }
    }

    /**
     * combineLatest waits until all three inputs have emitted, and switchMap restarts the interval
     * whenever any of them changes.
     */
    private fun observeFrameRequestInterval(): Flowable<Pair<EGLSurface, ScreenCaptureParams>> =
        Flowable.combineLatest(
            eglSurfaceObserver.stateObserver(),
            screenCaptureParamsConsumer.stateObserver(),
            gameBroadcastStateConsumer.stateObserver(),
            ::Triple
        ).switchMap { (surface, captureParams, broadcastState) ->
            // Emit frame requests at the stream frame rate only while streaming
            if (broadcastState.streamingState.isStreaming) {
                // Example: frameRate 30 gives 1000 / 30 = 33 ms by integer division.
                // onBackpressureLatest keeps only the newest tick when the main thread lags.
                Flowable.interval(
                    1000 / captureParams.streamQualityParams.frameRate.toLong(),
                    TimeUnit.MILLISECONDS
                ).map { surface to captureParams }
                    .onBackpressureLatest()
            } else {
                Flowable.empty()
            }
        }

    /**
     * dagger.Lazy builds the quad on the first call, which happens inside drawFrame after the
     * context is current.
     */
    private fun drawSceneRenderingQuad(width: Int, height: Int) {
        sceneRenderingQuad.get().draw(width, height)
    }

    /**
     * makeCurrent must come before the GL calls. The viewport matches the native resolution, the
     * clear paints opaque black under the quad, and swapBuffers posts the frame.
     */
    private fun drawFrame(
        backgroundSurface: EGLSurface,
        captureParams: ScreenCaptureParams,
    ) {
        val resolution = captureParams.streamQualityParams.nativeResolution
        eglCore.makeCurrent(backgroundSurface)
        GLES20.glViewport(0, 0, resolution.width, resolution.height)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        drawSceneRenderingQuad(resolution.width, resolution.height)
        eglCore.swapBuffers(backgroundSurface)
    }
}
