/*
 * Shows a line during an ad with the broadcaster's name in bold, and places the inflated ad
 * metadata layout in a portrait or landscape container. render either sets the text and calls
 * show, or calls hide. show decides the container from the current orientation every time it runs,
 * then makes the view visible. setPbypConstraints and setRegularConstraints switch the portrait
 * picture-by-picture container and the channel name height between a sized mode and a collapsed
 * mode. The two create factories inflate the same layout; the single-container factory passes no
 * landscape container, so that delegate always uses the portrait path.
 */
package tv.twitch.android.feature.theatre.metadata

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.removeFromParentAndAddTo
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper
import tv.twitch.android.core.resources.R as CoreR

class AdMetadataViewDelegate constructor(
    context: Context,
    private val root: View,
    private val portraitAdMetadataView: ViewGroup,
    private val landscapeAdMetadataView: ViewGroup?,
    private val experience: Experience = Experience.getInstance(),
    private val annotationSpanHelper: AnnotationSpanHelper
) : RxViewDelegate<AdMetadataViewDelegate.ViewState, ViewDelegateEvent>(context, root) {
    data class ViewState(
        @StringRes val stringId: Int,
        val broadcasterName: String,
        val shouldShowMetadata: Boolean
    ) : ViewDelegateState

    private val channelName: TextView = root.findViewById(R.id.ad_metadata_channel_name)
    val portraitPbypContainer: FrameLayout = root.findViewById(R.id.ads_pbyp_portrait_container)

    /**
     * When shouldShowMetadata is false, the text is left unchanged and only hide runs.
     */
    override fun render(state: ViewState) {
        if (state.shouldShowMetadata) {
            channelName.text = getAnnotatedMessageWithBoldBroadcasterName(
                state.stringId,
                state.broadcasterName
            )
            show()
        } else {
            hide()
        }
    }

    /**
     * The container is chosen before super.show, so the view is placed in its parent before it is
     * made visible.
     */
    override fun show() {
        layoutPortraitOrLandscape()
        super.show()
    }

    /**
     * Only the portrait container's visibility is changed here; the landscape container is left as
     * it is.
     */
    override fun hide() {
        visibilityForBoolean(portraitAdMetadataView, false)
        super.hide()
    }

    private fun layoutPortraitOrLandscape() {
        // A null landscape container forces the portrait branch in any orientation.
        if (experience.isPortraitMode(context) || landscapeAdMetadataView == null) {
            visibilityForBoolean(portraitAdMetadataView, true)
            removeFromParentAndAddTo(contentView, portraitAdMetadataView)
        } else {
            // The portrait container is hidden here so that only the landscape container shows the
            // metadata.
            visibilityForBoolean(portraitAdMetadataView, false)
            removeFromParentAndAddTo(contentView, landscapeAdMetadataView)
        }
    }

    /**
     * The "channelName" map entry makes the annotation with that key in the string resource bold,
     * and broadcasterName fills the string's argument.
     */
    private fun getAnnotatedMessageWithBoldBroadcasterName(stringId: Int, broadcasterName: String): Spanned {
        return annotationSpanHelper.createAnnotatedSpannable(
            stringId,
            mapOf("channelName" to AnnotationSpanArgType.Bold),
            *arrayOf(broadcasterName)
        )
    }

    /**
     * Width is the dimension times the fraction, truncated by toInt; for example, 200 px times 0.5
     * gives 100 px. The cast needs the container's layout params to be ConstraintLayout params.
     */
    fun setPbypConstraints(percentageOfContainerWidth: Float) {
        val maxPbypContainerWidth = context.resources.getDimensionPixelSize(CoreR.dimen.pbyp_portrait_height)
        val params = portraitPbypContainer.layoutParams as ConstraintLayout.LayoutParams
        params.width = (maxPbypContainerWidth * percentageOfContainerWidth).toInt()
        portraitPbypContainer.layoutParams = params
        portraitPbypContainer.visibility = View.VISIBLE
        // The params are mutated and then assigned back so the view picks up the new height, which
        // matches the maximum width.
        channelName.layoutParams = channelName.layoutParams.also { it.height = maxPbypContainerWidth }
    }

    /**
     * Undoes setPbypConstraints by hiding the container and letting the channel name wrap its
     * content again.
     */
    fun setRegularConstraints() {
        portraitPbypContainer.visibility = View.GONE
        channelName.layoutParams = channelName.layoutParams.also { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    companion object {
        fun create(
            context: Context,
            portraitContainer: ViewGroup,
            landscapeContainer: ViewGroup
        ): AdMetadataViewDelegate {
            // The view is inflated with no parent; it is attached later when show calls
            // layoutPortraitOrLandscape.
            val root = LayoutInflater.from(context).inflate(R.layout.ad_metadata_view, null, false)
            val annotationSpanHelper = AnnotationSpanHelper(context)
            return AdMetadataViewDelegate(
                context = context,
                root = root,
                portraitAdMetadataView = portraitContainer,
                landscapeAdMetadataView = landscapeContainer,
                annotationSpanHelper = annotationSpanHelper
            )
        }

        fun create(
            context: Context,
            container: ViewGroup
        ): AdMetadataViewDelegate {
            val root = LayoutInflater.from(context).inflate(R.layout.ad_metadata_view, null, false)
            val annotationSpanHelper = AnnotationSpanHelper(context)
            return AdMetadataViewDelegate(
                context = context,
                root = root,
                portraitAdMetadataView = container,
                landscapeAdMetadataView = null,
                annotationSpanHelper = annotationSpanHelper
            )
        }
    }
}
