/*
 * Renders the chatting overlay layout into a Surface. render acts only once the state holds both
 * capture params and a surface. It first resizes the webcam-off icon for the stream resolution. It
 * then locks the surface canvas and has ViewToCanvasDrawer paint the content view into a rectangle
 * inset from the edges of the native resolution.
 */
package tv.twitch.android.broadcast.gamebroadcast.scene

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.Surface

import tv.twitch.android.app.broadcast.quality.VideoResolution
import tv.twitch.android.broadcast.databinding.ChattingOverlayViewBinding
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.ui.elements.util.ViewToCanvasDrawer
import tv.twitch.android.util.Size
import tv.twitch.android.util.ifNotNull

class ChattingSceneOverlayViewDelegate(
    context: Context,
    private val viewToCanvasDrawer: ViewToCanvasDrawer,
    private val viewBinding: ChattingOverlayViewBinding =
        ChattingOverlayViewBinding.inflate(LayoutInflater.from(context), null, false)
) : RxViewDelegate<SceneOverlayPresenter.State, ViewDelegateEvent>(viewBinding.root) {

    companion object {
        /**
         * Icon edge length in pixels before scaling; for example, a scale factor of 0.5 gives 64.
         */
        private const val WEBCAM_OFF_MAX_PADDING = 128f
    }

    override fun render(state: SceneOverlayPresenter.State) {
        ifNotNull(state.screenCaptureParams, state.surface) { params, surface ->
            setUpOverlayForResolution(params.streamQualityParams.resolution)
            drawViewToCanvas(params.streamQualityParams.nativeResolution, surface)
        }
    }

    private fun setUpOverlayForResolution(resolution: VideoResolution) {
        val scale = resolution.toScaleFactor()
        val iconSize = (WEBCAM_OFF_MAX_PADDING * scale).toInt()
        val updatedLayoutParams = viewBinding.webcamOffIcon.layoutParams.apply {
            height = iconSize
            width = iconSize
        }
        // Reassigning the mutated params makes the view lay itself out again at the new size.
        viewBinding.webcamOffIcon.layoutParams = updatedLayoutParams
    }

    private fun drawViewToCanvas(
        resolution: Size,
        surface: Surface
    ) {
        // Example at 1920 x 1080: the paddings are 48 and 27, right is 1872 and bottom is 1053.
        // This leaves 48 px at the left and right and 27 px at the top and bottom.
        val horizontalPadding = (resolution.width * 0.050000012f / 2f).toInt()
        val verticalPadding = (resolution.height * 0.050000012f / 2f).toInt()
        val srcRect = Rect(
            horizontalPadding,
            verticalPadding,
            (resolution.width * 1.95f / 2f).toInt(),
            (resolution.height * 1.95f / 2f).toInt()
        )
        // lockCanvas(null) locks the whole surface, and unlockCanvasAndPost releases it and shows
        // the drawing.
        val canvas = surface.lockCanvas(null)
        viewToCanvasDrawer.drawViewToCanvas(contentView, canvas, srcRect)
        surface.unlockCanvasAndPost(canvas)
    }
}
