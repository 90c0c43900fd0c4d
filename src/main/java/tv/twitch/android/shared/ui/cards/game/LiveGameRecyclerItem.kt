/*
 * Shows one live game category card in a recycler list: the item carries the game view model, an
 * optional click listener, an optional event dispatcher and a compact flag, and its view holder
 * binds name, viewer count, tags and box art. Card and tag clicks go to the listener and the
 * dispatcher, each only if present. Compact mode shows the viewer icon with an abbreviated count
 * and hides tags; otherwise a formatted count and tags appear. Card width is recomputed from the
 * experience on every bind.
 */
package tv.twitch.android.shared.ui.cards.game

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import tv.twitch.android.app.core.Experience
import tv.twitch.android.app.core.ViewUtil
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R as CoreR
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.ui.cards.R
import tv.twitch.android.shared.ui.elements.image.NetworkImageWidget
import tv.twitch.android.util.NumberFormatUtil

class LiveGameRecyclerItem(
    val model: LiveGameViewModel,
    private val listener: LiveGameClickedListener?,
    private val experience: Experience,
    private var isCompact: Boolean = false,
    private val eventDispatcher: EventDispatcher<GamesListItemEvent>? = null
) : RecyclerAdapterItem {

    @LayoutRes
    override fun getViewHolderResId(): Int = R.layout.live_game_item

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        // The constructor reference builds one LiveGameViewHolder for each inflated item view.
        return ViewHolderGenerator(::LiveGameViewHolder)
    }

    class LiveGameViewHolder(
        itemView: View
    ) : AbstractLiveGameViewHolder<LiveGameRecyclerItem>(itemView) {

        init {
            itemView.setOnClickListener {
                // The position is read when the click happens, not at bind time, so a recycled
                // holder reports its current slot; if the item there is not a LiveGameRecyclerItem
                // the click is dropped.
                val position = bindingAdapterPosition

                (getBindingDataItem(position) as? LiveGameRecyclerItem)?.let { item ->
                    item.listener?.onGameClicked(item.model.gameModel, position)
                    item.eventDispatcher?.pushEvent(GamesListItemEvent.GameClicked(item.model, position))
                }
            }
        }

        public override fun onBindGameItem(item: LiveGameRecyclerItem) {
            updateLayoutParams(item.experience)
            val gameModel = item.model.gameModel
            gameName.text = gameModel.displayName
            if (item.isCompact) {
                viewerIcon.visibility = View.VISIBLE
                // For example, a large viewer count is shown in the shortened localized form
                // rather than the full formatted text used below.
                viewers.text = NumberFormatUtil.api24PlusLocalizedAbbreviation(gameModel.viewersCount.toLong())
                tagsViewDelegate.hide()
            } else {
                viewerIcon.visibility = View.GONE
                viewers.text = gameModel.getFormattedViewerCount(itemView.context)
                tagsViewDelegate.bind(gameModel.tags) { tag: CuratedTag ->
                    val bindingPosition = bindingAdapterPosition
                    item.listener?.onTagClicked(gameModel, tag, bindingPosition)
                    item.eventDispatcher?.pushEvent(
                        GamesListItemEvent.TagClicked(
                            gameModel,
                            tag,
                            bindingPosition
                        )
                    )
                }
            }
            icon.setImageURL(gameModel.boxArtUrl)
        }

        private fun updateLayoutParams(experience: Experience) {
            // The width comes from ViewUtil, using the experience, the category card width
            // dimension, two fractions and the view's current width.
            val itemWidth = ViewUtil.getViewWidthPxByWidthPercent(
                itemView.context,
                experience,
                CoreR.dimen.category_card_width,
                0.34f,
                0.21f,
                itemView.width
            )
            // A non-positive width leaves the existing layout params untouched; otherwise they are
            // replaced with the computed width and wrap-content height.
            if (itemWidth > 0) {
                itemView.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        companion object
    }
}
