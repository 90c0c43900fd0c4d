/*
 * Wraps the autoplay stream card layout. It finds the player container and three text views,
 * builds the base autoplay view inside the container, and offers setters that the overlay
 * presenter calls while rendering. The viewer-count text and the source-type text are mutually
 * exclusive: each setter shows its own view and hides the other. setLayoutParams copies the view
 * model's margins, and its width when present, onto the root view.
 */
package tv.twitch.android.shared.ui.cards.live

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.cards.autoplay.BaseAutoPlayViewDelegate
import tv.twitch.android.core.resources.R as ResourcesR
import tv.twitch.android.core.strings.R as StringsR

class StreamAutoPlayViewDelegate(context: Context, root: View) : BaseViewDelegate(context, root) {

    private val playerContainer: FrameLayout = root.findViewById(R.id.player_container)
    private val streamTypeIndicator: TextView = root.findViewById(R.id.stream_type_indicator)
    private val liveIndicatorText: TextView = root.findViewById(R.id.stream_stats_text)
    private val sourceTypeText: TextView = root.findViewById(R.id.source_type)

    /**
     * Built during construction and added into playerContainer, so playerContainer must be
     * declared before this property.
     */
    val baseAutoplayViewDelegate: BaseAutoPlayViewDelegate = BaseAutoPlayViewDelegate.createAndAddToContainer(context, playerContainer)

    val thumbnail: View get() = baseAutoplayViewDelegate.thumbnail

    /**
     * streamBadgeText is a string resource id. It is used only for LIVE_VIDEO, and the hosted and
     * rerun badges use fixed strings.
     */
    fun setStreamTypeIndicator(streamTypeToPresent: StreamType, streamBadgeText: Int) {
        when (streamTypeToPresent) {
            StreamType.HOSTED -> {
                streamTypeIndicator.text = context.getString(StringsR.string.hosting)
                streamTypeIndicator.setBackgroundResource(ResourcesR.drawable.rounded_duration_background)
            }
            StreamType.LIVE_VIDEO -> {
                streamTypeIndicator.text = context.getString(streamBadgeText)
                streamTypeIndicator.setBackgroundResource(ResourcesR.drawable.live_indicator_type)
            }
            StreamType.RERUN -> {
                streamTypeIndicator.text = context.getString(StringsR.string.rerun)
                streamTypeIndicator.setBackgroundResource(ResourcesR.drawable.rounded_duration_background)
            }
            else -> {}
        }
        // The indicator is made visible for every type. An unmatched type therefore keeps whatever
        // text and background the view already had.
        streamTypeIndicator.visibility = View.VISIBLE
    }

    fun setSourceType(sourceType: String) {
        sourceTypeText.text = "$sourceType "
        // Hiding the viewer count here keeps only one of the two stat texts on screen.
        liveIndicatorText.visibility = View.GONE
        sourceTypeText.visibility = View.VISIBLE
    }

    fun setLiveIndicatorText(text: String) {
        liveIndicatorText.text = text
        sourceTypeText.visibility = View.GONE
        liveIndicatorText.visibility = View.VISIBLE
    }

    fun setLayoutParams(viewModel: StreamRecyclerItemViewModel) {
        // Requires the content view's layout params to be MarginLayoutParams; any other type makes
        // this cast throw.
        val layoutParams = (contentView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = viewModel.videoThumbnailMargin.top
            bottomMargin = viewModel.videoThumbnailMargin.bottom
            leftMargin = viewModel.videoThumbnailMargin.left
            rightMargin = viewModel.videoThumbnailMargin.right
            // Width changes only when the view model supplies one; a null width leaves the current
            // width unchanged.
            viewModel.widthPixels?.let { width = it }
        }
        contentView.layoutParams = layoutParams
        contentView.requestLayout()
    }
}
