/*
 * Draws one esports category card in a RecyclerView and turns taps on it into events. Binding
 * sizes the card from the holder's current width and fills the cover art, title and subtitle, with
 * fallbacks for blank values. Taps on the card and on the more-options button push Event objects
 * through the shared EventDispatcher. Each event carries the model, the holder's position at tap
 * time and the tracking providers. The item also serves as its own VerticalTrackingInfoProvider by
 * forwarding to the injected one.
 */
package tv.twitch.android.feature.esports.adapter.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ViewUtil
import tv.twitch.android.app.core.setTextAndVisibilityIfValid
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.AdapterItemIdProvider
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.esports.R
import tv.twitch.android.shared.recommendations.RecommendationFeedbackInfoProvider
import tv.twitch.android.shared.ui.elements.image.AspectRatioMaintainingNetworkImageWidget
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.shared.verticals.tracker.VerticalTracker
import tv.twitch.android.shared.verticals.tracker.VerticalTrackingInfoProvider
import tv.twitch.android.core.strings.R as StringsR

class EsportsCategoryRecyclerItem(
    context: Context,
    dataModel: CategoryViewModel,
    private val trackingInfoProvider: VerticalTrackingInfoProvider,
    private val recommendationFeedbackInfoProvider: RecommendationFeedbackInfoProvider,
    private val experience: Experience,
    private val eventDispatcher: EventDispatcher<Event>
) : ModelRecyclerAdapterItem<CategoryViewModel>(context, dataModel), AdapterItemIdProvider, VerticalTrackingInfoProvider {

    /**
     * Adapter identity comes from the category's tracking id; it is computed once at construction
     * from the model passed in.
     */
    override val itemIdentifier: String = model.categoryModel.trackingInfo.itemTrackingId

    /**
     * Listeners can tell a plain card tap from a more-options tap; only the latter carries the
     * recommendation feedback provider.
     */
    sealed class Event {
        data class OnGameClicked(
            val dataModel: CategoryViewModel,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider
        ) : Event()

        data class OnGameMoreOptionsClicked(
            val dataModel: CategoryViewModel,
            val adapterPosition: Int,
            val trackingInfoProvider: VerticalTrackingInfoProvider,
            val recommendationFeedbackInfoProvider: RecommendationFeedbackInfoProvider
        ) : Event()
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Holders of any other type are ignored and left untouched.
        if (viewHolder is ViewHolder) {
            // The width is recomputed on every bind because it depends on the holder's current
            // measured width.
            updateLayoutParams(viewHolder)
            viewHolder.coverArt.setImageURL(model.categoryModel.gameModel.boxArtUrl)
            // A blank custom title falls back to the game's display name, so a whitespace-only
            // title shows the game name instead.
            viewHolder.title.text =
                    if (model.title.isBlank()) model.categoryModel.gameModel.displayName
                    else model.title

            // Live cards always show the indicator and the subtitle view. Non-live cards hide the
            // indicator and leave subtitle visibility to the helper, based on the subtitle value.
            if (model.isLive) {
                viewHolder.liveIndicator.visibility = View.VISIBLE
                viewHolder.subtitle.visibility = View.VISIBLE
                // Live cards without a subtitle fall back to the generic "live" label
                viewHolder.subtitle.text =
                    if (model.subtitle.isNullOrBlank()) context.getString(StringsR.string.live)
                    else
                        model.subtitle
            } else {
                viewHolder.liveIndicator.visibility = View.GONE
                viewHolder.subtitle.setTextAndVisibilityIfValid(model.subtitle)
            }

            // The position is read when the tap happens, not at bind time, so a card that moved
            // after binding reports its current adapter position.
            viewHolder.itemView.setOnClickListener {
                eventDispatcher.pushEvent(
                    Event.OnGameClicked(
                        model,
                        viewHolder.adapterPosition,
                        trackingInfoProvider
                    )
                )
            }

            // Setting the listeners again on each bind replaces any listener left from a model
            // previously bound to this recycled holder.
            viewHolder.moreOptionsButton.setOnClickListener {
                eventDispatcher.pushEvent(
                    Event.OnGameMoreOptionsClicked(
                        model,
                        viewHolder.adapterPosition,
                        trackingInfoProvider,
                        recommendationFeedbackInfoProvider
                    )
                )
            }
        }
    }

    /**
     * ViewUtil derives the width from the minimum card width dimension, the fractions 0.8 and
     * 0.33, the experience and the view's current width. A result of zero or less keeps the
     * existing layout params. Otherwise the card takes that width and fills the parent's height.
     */
    private fun updateLayoutParams(holder: RecyclerView.ViewHolder) {
        val layoutParamsWidth = ViewUtil.getViewWidthPxByWidthPercent(
            context,
            experience,
            R.dimen.min_width_game_cards,
            0.8f,
            .33f,
            holder.itemView.width
        )
        if (layoutParamsWidth > 0) {
            holder.itemView.layoutParams = ViewGroup.LayoutParams(
                layoutParamsWidth,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Each new holder wraps the view inflated from the layout id below.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator = ViewHolderGenerator { ViewHolder(it) }

    override fun getViewHolderResId(): Int = R.layout.esports_category_recycler_item

    /**
     * These three properties forward to the injected provider on every read, so the item can be
     * passed wherever a VerticalTrackingInfoProvider is expected.
     */
    override val contentType: VerticalTracker.ContentType get() = trackingInfoProvider.contentType

    override val subSection: String get() = trackingInfoProvider.subSection

    override val trackingInfo get() = trackingInfoProvider.trackingInfo

    /**
     * ViewHolder for the EsportsCategoryRecyclerItem.
     */
    class ViewHolder(root: View) : AbstractTwitchRecyclerViewHolder(root) {
        val coverArt: AspectRatioMaintainingNetworkImageWidget
        val liveIndicator: ImageView
        val title: TextView
        val subtitle: TextView
        val moreOptionsButton: View

        /**
         * Views are looked up once per holder, so later binds reuse them instead of searching the
         * view tree again.
         */
        init {
            coverArt = root.findViewById(R.id.category_thumbnail)
            liveIndicator = root.findViewById(R.id.live_indicator)
            title = root.findViewById(R.id.category_card_title)
            subtitle = root.findViewById(R.id.category_card_subtitle)
            moreOptionsButton = root.findViewById(R.id.more_button)
        }
    }

    companion object
}
