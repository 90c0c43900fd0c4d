/*
 * Builds and fills the info strip under an esports live stream card: channel name, profile icon,
 * title and subtitle. The companion factory inflates the layout, wraps it in this delegate and
 * adds it to a container. `bind` is then called for each item, and it can also change the view's
 * margins. Clicks on the icon, the name or the more-options button go to whatever `Listener` was
 * last set.
 */
package tv.twitch.android.feature.esports.adapter.item

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.feature.esports.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget

class EsportsLiveBottomInfoViewDelegate private constructor(
    context: Context,
    contentView: View,
) : BaseViewDelegate(context, contentView) {

    /**
     * Values shown by `bind`; `isFeatured` only chooses the title's font size, large instead of
     * medium.
     */
    data class BottomInfoViewModel(
        val channelName: String,
        val profileIconUrl: String?,
        val title: String,
        val subtitle: String,
        val isFeatured: Boolean,
    )

    interface Listener {
        fun onMoreOptionsClicked()
        fun onProfileClicked()
    }

    private val channelName: TextView = contentView.findViewById(R.id.esports_live_channel_name)
    private val profileIcon: NetworkImageWidget = contentView.findViewById(R.id.esports_live_profile_icon)
    private val title: TextView = contentView.findViewById(R.id.esports_live_title)
    private val subtitle: TextView = contentView.findViewById(R.id.esports_live_subtitle)
    private val moreOptions: View = contentView.findViewById(R.id.esports_live_more_options)

    /**
     * Stays null until `setViewsClickListener` is called, so clicks before that do nothing.
     */
    private var viewsOnClickListener: Listener? = null

    init {
        moreOptions.setOnClickListener {
            viewsOnClickListener?.onMoreOptionsClicked()
        }

        // One listener shared by the icon and the channel name, so tapping either one reports the
        // same profile click.
        val profileClicked = View.OnClickListener {
            viewsOnClickListener?.onProfileClicked()
        }

        profileIcon.setOnClickListener(profileClicked)
        channelName.setOnClickListener(profileClicked)
    }

    fun bind(bottomInfoViewModel: BottomInfoViewModel, margins: Rect?) {
        channelName.text = bottomInfoViewModel.channelName
        profileIcon.setImageURL(bottomInfoViewModel.profileIconUrl)
        title.text = bottomInfoViewModel.title
        // `getDimensionPixelSize` already returns pixels, so the size is set in `COMPLEX_UNIT_PX`;
        // the default unit would scale the value a second time.
        title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(
                if (bottomInfoViewModel.isFeatured) CoreR.dimen.font_large else CoreR.dimen.font_medium,
            ).toFloat(),
        )
        subtitle.text = bottomInfoViewModel.subtitle

        // Null margins leave the current layout params as they are, so a reused view keeps the
        // margins from its last non-null bind.
        margins?.let { updateMargins(it) }
    }

    fun setViewsClickListener(listener: Listener) {
        viewsOnClickListener = listener
    }

    private fun updateMargins(margins: Rect) {
        // `updateLayoutParams` casts the existing params to `MarginLayoutParams`, so the parent
        // container must create that type.
        contentView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = margins.top
            bottomMargin = margins.bottom
            leftMargin = margins.left
            rightMargin = margins.right
        }
    }

    companion object {
        fun createAndAddToContainer(
            context: Context,
            container: ViewGroup,
        ): EsportsLiveBottomInfoViewDelegate {
            // Inflating with the container but `attachToRoot = false` gives the view layout params
            // from the container without adding it; the `apply` block then adds it and returns the
            // delegate.
            val view = LayoutInflater.from(context).inflate(
                R.layout.esports_live_bottom_info_view,
                container,
                false,
            )
            return EsportsLiveBottomInfoViewDelegate(context, view).apply {
                container.addView(contentView)
            }
        }
    }
}
