/*
 * Adapts a VodModel into a recycler card whose view holder fills in the layout, the
 * restricted-access state, the thumbnail, the stats text and a watch-progress bar. The item builds
 * its bottom info model and its subscribe label resource once, in its init block, and the holder
 * reads them on every bind. Binding sets every view's state in both branches, because a recycled
 * holder keeps whatever the last item left behind. Click listeners are attached once per holder
 * and look up the bound item only when a click arrives. Clicks are ignored when no item is bound
 * or the matching optional listener is null.
 */
package tv.twitch.android.shared.ui.cards.vod

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ViewUtil
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.resources.R as CoreResourcesR
import tv.twitch.android.shared.ui.cards.R as CardsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.base.VodModelBase
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.Tag
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher
import tv.twitch.android.shared.ui.cards.getRelativeDate
import tv.twitch.android.shared.ui.cards.common.BottomInfoModel
import tv.twitch.android.shared.ui.cards.common.BottomInfoViewDelegate
import tv.twitch.android.util.NumberFormatUtil

class VodRecyclerItem(context: Context, model: VodModel, private val isStaticWidth: Boolean, private val vodClickedListener: VodClickedListener?, private val resumeWatchingFetcher: IResumeWatchingFetcher, private val vodMoreOptionsClickListener: VodMoreOptionsClickListener? = null) : ModelRecyclerAdapterItem<VodModel>(context, model) {
    /**
     * Built in init; its more-options flag is true only when a more-options listener was supplied.
     */
    private val bottomInfoModel: BottomInfoModel
    private val subscribeTextResId: Int

    override fun getViewHolderResId(): Int =
        CardsR.layout.video_card_recycler_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { item: View -> VodVideoCardViewHolder(item) }
    }

    class VodVideoCardViewHolder(view: View) : VideoCardViewHolder<VodRecyclerItem>(view) {
        override fun onBindVideoDataItem(item: VodRecyclerItem) {
            // A static-width card takes the content-with-peek width and fills the height, while
            // otherwise it fills the width and wraps its content.
            if (item.isStaticWidth) {
                this.root.setLayoutParams(RecyclerView.LayoutParams(
                        ViewUtil.widthForVideoContentWithPeek(Experience.getInstance(), itemView.context), ViewGroup.LayoutParams.MATCH_PARENT))
            } else {
                this.root.setLayoutParams(RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            this.bottomInfoViewDelegate.bind(item.bottomInfoModel)
            val vod = item.model
            val context = itemView.context
            // Tier 3 is checked before tiers 2 and 3, so a VOD with both options shows the tier-3
            // title. Any other restriction shows the subscribe button instead.
            if (vod.isRestricted) {
                if (vod.restrictionOptions.contains(VodModelBase.RestrictionOption.ALLOW_TIER_3_ONLY)) {
                    subscribeButton.visibility = GONE
                    tier2PlusTextLayout.visibility = VISIBLE
                    tierText.setText(context.getString(R.string.sub_only_vod_thumbnail_tier3_title))
                } else if (vod.restrictionOptions.contains(VodModelBase.RestrictionOption.ALLOW_TIER_2_AND_3_ONLY)) {
                    subscribeButton.visibility = GONE
                    tier2PlusTextLayout.visibility = VISIBLE
                    tierText.setText(context.getString(R.string.sub_only_vod_thumbnail_tier2_title))
                } else {
                    val subscribeView = subscribeButton
                    tier2PlusTextLayout.visibility = GONE
                    subscribeView.visibility = VISIBLE
                    subscribeView.text = context.getString(item.subscribeTextResId)
                }
                // A restricted card ignores taps and gets a dark thumbnail overlay. The
                // unrestricted branch resets both, or a recycled restricted card would stay dimmed
                // and unclickable.
                root.isClickable = false
                this.thumbnailLayout.foreground = ColorDrawable(context.resources.getColor(
                        CoreResourcesR.color.opac_b_9))
            } else {
                tier2PlusTextLayout.visibility = GONE
                subscribeButton.visibility = GONE
                root.isClickable = true
                this.thumbnailLayout.foreground = null
            }
            setupOverlays(item)
            this.thumbnail.setImageURL(vod.largePreviewUrl)
            // A null position counts as 0. For example, position 900 on a 3600-second VOD fills a
            // quarter of the bar. INVISIBLE rather than GONE keeps the bar's space, so card
            // heights stay the same.
            val watchPositionSeconds = item.resumeWatchingFetcher.getLastWatchedPositionInSecondsForVod(vod)
            val progress = if (watchPositionSeconds != null) watchPositionSeconds else 0
            if (progress > 0) {
                this.progressWatchedSeekBar.setMax(vod.length)
                this.progressWatchedSeekBar.setProgress(progress)
                this.progressWatchedSeekBar.setVisibility(VISIBLE)
            } else {
                this.progressWatchedSeekBar.setVisibility(INVISIBLE)
            }
        }

        /**
         * These listeners hold no item of their own and look it up at click time, so they follow
         * whatever item is bound later.
         */
        init {
            this.bottomInfoViewDelegate.setViewsOnClickListener(object : BottomInfoViewDelegate.Listener {
                override fun onProfileClicked(channelName: String) {
                    val item = getBindingDataItem()
                    // An empty channel name is dropped rather than forwarded.
                    if (item != null && item.vodClickedListener != null && channelName.length > 0) {
                        item.vodClickedListener.onChannelAvatarClicked(channelName, item.model.channel)
                    }
                }

                override fun onTagClicked(tag: Tag) {
                    val item = getBindingDataItem()
                    // Only curated tags reach the listener; other tag types are dropped.
                    if (item != null && tag is CuratedTag && item.vodClickedListener != null) {
                        item.vodClickedListener.onTagClicked(tag)
                    }
                }

                override fun onMoreOptionsClicked() {
                    // The adapter position is passed with the model so the listener knows which
                    // row was acted on.
                    val position = bindingAdapterPosition
                    val item = getBindingDataItem<VodRecyclerItem>(position)
                    if (item?.vodMoreOptionsClickListener != null) {
                        item.vodMoreOptionsClickListener.onMoreOptionsClicked(item.model, position)
                    }
                }
            })
            subscribeButton.setOnClickListener(View.OnClickListener {
                val item = getBindingDataItem()
                if (item != null && item.vodClickedListener != null) {
                    // The second argument is true only for unrestricted VODs.
                    item.vodClickedListener.onSubscribeButtonClicked(item.model, !item.model.isRestricted, SubscribeButtonTrackingMetadata(StringResource.fromStringId(item.subscribeTextResId)))
                }
            })
            this.root.setOnClickListener { // Forwards clicks on the card to vodClickedListener
                // The click also carries the thumbnail view and the curated tags the tags view
                // currently shows. It fires only while the root is clickable, which means the VOD
                // is unrestricted.
                val position = bindingAdapterPosition
                val item = getBindingDataItem<VodRecyclerItem>(position)
                if (item?.vodClickedListener != null) {
                    item.vodClickedListener.onVodClicked(item.model, position, thumbnail, bottomInfoViewDelegate.tagsViewDelegate.tags.filterIsInstance<CuratedTag>())
                }
            }
        }

        private fun setupOverlays(item: VodRecyclerItem) {
            this.duration.setText(DateUtil.convertSecondsToHMS(item.model.length))
            // The Int count picks the plural form, while the abbreviation is built from the same
            // value widened to Long, so 1500 views yields an abbreviated number with the plural
            // wording.
            val views = item.model.views.toInt()
            val abbreviation = NumberFormatUtil.api24PlusLocalizedAbbreviation(views.toLong())
            val viewText = itemView.context.resources.getQuantityString(R.plurals.num_views, views, abbreviation)
            this.viewCount.text = viewText
            this.date.text = item.model.getRelativeDate(itemView.context)
        }
    }

    /**
     * Runs once per item, so these values stay fixed across rebinds.
     */
    init {
        bottomInfoModel = BottomInfoModel.fromVodChannel(model, vodMoreOptionsClickListener != null)
        subscribeTextResId = R.string.subscribe
    }
}
