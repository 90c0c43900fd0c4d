package tv.twitch.android.shared.ui.cards.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import tv.twitch.android.app.core.forceAccessibleTouchArea
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.shared.tags.TagRowViewDelegate
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget

/**
 * Reusable view delegate for the bottom info part of
 * [VideoCardViewHolder]. Displays the icon, channel title,
 * broadcast title, game title etc.
 */
class BottomInfoViewDelegate private constructor(context: Context, view: View) : BaseViewDelegate(context, view) {
    /**
     * Kept from the last bind so an icon click reports the channel of the model that is currently
     * bound.
     */
    private var channelName: CharSequence? = null
    private val icon: AspectRatioMaintainingNetworkImageWidget =
        view.findViewById(R.id.channel_icon)
    private val channelNameView: TextView = view.findViewById(R.id.channel_title)
    private val broadcastTitle: TextView = view.findViewById(R.id.broadcast_title)
    private val broadcastSubtitle: TextView = view.findViewById(R.id.broadcast_subtitle)
    private val moreOptionsButton: ImageView = view.findViewById(R.id.more_options)
    private val tagsContainer: ViewGroup = view.findViewById(R.id.tags_container)

    val tagsViewDelegate: TagRowViewDelegate = TagRowViewDelegate(context, tagsContainer)

    private var viewsClickListener: Listener? = null

    /**
     * Created once and passed on every bindTags. It reads viewsClickListener at click time, so a
     * listener set after binding still gets tag clicks.
     */
    private val tagClickListener: ((Tag) -> Unit) = { tag ->
        viewsClickListener?.onTagClicked(tag)
    }

    /** Listener for various subviews click listener */
    interface Listener {
        /** Called when [moreOptionsButton] is clicked */
        fun onMoreOptionsClicked()

        /** Called when [icon] is clicked */
        fun onProfileClicked(channelName: String)

        /** Called when a tag is clicked */
        fun onTagClicked(tag: Tag)
    }

    fun bind(model: BottomInfoModel) {
        channelName = model.channelName
        channelNameView.setTextAndVisibilityIfValid(channelName)
        broadcastTitle.setTextAndVisibilityIfValid(model.title)
        broadcastSubtitle.setTextAndVisibilityIfValid(model.subtitle)
        moreOptionsButton.visibilityForBoolean(model.hasMoreOptions)
        // GONE removes the icon from layout, and its URL and ratio are left as they were.
        if (model.showIcon) {
            icon.visibility = View.VISIBLE
            icon.setImageURL(model.iconUrl)
            icon.aspectRatio = model.iconAspectRatio
        } else {
            icon.visibility = View.GONE
        }
        tagsViewDelegate.bindTags(model.tags, tagClickListener)
    }

    /**
     * Set this bottom info views' clicking listener. Simplifies event handling
     * if one uses this view in a parent view that also maybe has [View.OnClickListener]
     * for example.
     *
     * @param listener The listener.
     */
    fun setViewsOnClickListener(listener: Listener) {
        // Replaces any earlier listener, since only one is held. Until a listener is set, clicks
        // are dropped.
        viewsClickListener = listener
    }

    companion object {
        /** Creates bottom info view delegate and adds view to viewGroup */
        @JvmStatic
        fun createAndAddToContainer(context: Context, viewGroup: ViewGroup?): BottomInfoViewDelegate {
            // Passing false returns the inflated view rather than the parent, with layout params
            // taken from viewGroup. It is added below only when viewGroup is non-null.
            val root = LayoutInflater.from(context).inflate(
                R.layout.bottom_info,
                viewGroup,
                false
            )
            val delegate = BottomInfoViewDelegate(context, root)
            viewGroup?.addView(delegate.contentView)
            return delegate
        }
    }

    init {
        moreOptionsButton.forceAccessibleTouchArea()

        // Handlers are set once and read viewsClickListener on each click.
        moreOptionsButton.setOnClickListener {
            viewsClickListener?.onMoreOptionsClicked()
        }
        icon.setOnClickListener {
            // A null or empty channel name produces no profile callback.
            channelName?.let {
                if (it.isNotEmpty()) {
                    viewsClickListener?.onProfileClicked(it.toString())
                }
            }
        }
    }
}
