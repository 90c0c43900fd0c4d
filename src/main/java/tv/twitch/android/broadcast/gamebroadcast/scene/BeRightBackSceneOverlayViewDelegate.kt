/*
 * Renders the be-right-back overlay (profile logo and text) and paints it onto a capture Surface
 * rather than showing it on screen. Each render sets the logo. Once the state carries both capture
 * params and a surface, it also scales padding, text and icon to the stream resolution and then
 * draws the view into a centred rectangle. Sizing runs before drawing so the painted frame has the
 * new dimensions.
 */
package tv.twitch.android.broadcast.gamebroadcast.scene

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Surface
import tv.twitch.android.app.broadcast.quality.VideoResolution
import tv.twitch.android.broadcast.databinding.BeRightBackOverlayViewBinding
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.shared.ui.elements.util.ViewToCanvasDrawer
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.Size

class BeRightBackSceneOverlayViewDelegate(
    context: Context,
    private val viewToCanvasDrawer: ViewToCanvasDrawer,
    private val viewBinding: BeRightBackOverlayViewBinding = BeRightBackOverlayViewBinding.inflate(
            LayoutInflater.from(context), null, false
    )
): RxViewDelegate<SceneOverlayPresenter.State, ViewDelegateEvent>(viewBinding.root) {

    /**
     * The logo is set on every state, but resizing and drawing are skipped while
     * screenCaptureParams or surface is null.
     */
    override fun render(state: SceneOverlayPresenter.State) {
        viewBinding.profileIcon.setImageURL(state.logoUrl)
        NullableUtils.ifNotNull(state.screenCaptureParams, state.surface) { params, surface ->
            setUpOverlayForResolution(params.streamQualityParams.resolution)
            // Sizes are scaled from resolution, but the drawing rectangle is measured from
            // nativeResolution.
            drawViewToCanvas(params.streamQualityParams.nativeResolution, surface)
        }
    }

    private fun setUpOverlayForResolution(resolution: VideoResolution) {
        // Each size is a base pixel value times this factor: a factor of 1.5 gives padding 36,
        // text 63 px and a 72 px icon, with padding and icon truncated to Int.
        val scaleFactor = resolution.toScaleFactor()
        val padding = (PADDING * scaleFactor).toInt()
        viewBinding.root.setPadding(padding, padding, padding, padding)
        viewBinding.beRightBackText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                TEXT_SIZE * scaleFactor
        )
        val profileIconSize = (scaleFactor * PROFILE_ICON_SIZE).toInt()
        val layoutParams = viewBinding.profileIcon.layoutParams.apply {
            height = profileIconSize
            width = profileIconSize
        }
        // Reassigning layoutParams makes the icon lay out again at the new size.
        viewBinding.profileIcon.layoutParams = layoutParams
    }

    /**
     * For a 1920x1080 size the rectangle is left 480, top 270, right 1440, bottom 810.
     */
    private fun drawViewToCanvas(size: Size, surface: Surface) {
        // Centered region covering the middle half of the output surface
        val rectf = Rect(
        (size.width * HORIZONTAL_POSITION_OFFSET_PERCENT / 2f).toInt(),
        (size.height * VERTICAL_POSITION_OFFSET_PERCENT / 2f).toInt(),
            (size.width * WIDTH_PERCENT).toInt(),
            (size.height * HEIGHT_PERCENT).toInt())

        // A null dirty rect locks the whole surface, and the canvas has to go back through
        // unlockCanvasAndPost, which posts the drawn frame.
        val canvas = surface.lockCanvas(null)
        viewToCanvasDrawer.drawViewToCanvas(contentView, canvas, rectf)
        surface.unlockCanvasAndPost(canvas)
    }

    /**
     * Base sizes are in raw pixels before scaling, and text size is applied as COMPLEX_UNIT_PX,
     * not sp.
     */
    companion object {
        private const val PADDING = 24f
        private const val TEXT_SIZE = 42f
        private const val PROFILE_ICON_SIZE = 48f
        private const val HORIZONTAL_POSITION_OFFSET_PERCENT = 0.5f
        private const val VERTICAL_POSITION_OFFSET_PERCENT = 0.5f
        private const val WIDTH_PERCENT = 0.75f
        private const val HEIGHT_PERCENT = 0.75f
    }
}
