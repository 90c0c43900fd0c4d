/*
 * Wraps a clip model as a list item for the sectioned clips adapter and builds the holder that
 * plays it. bindToViewHolder hands the model, the follow-button flag, the player type and a
 * listener adapter to ClipWidgetViewHolder, which only stores them. The auto-play presenter is
 * taken from the provider when the holder's view attaches, and it is torn down and dropped on
 * detach. So playback state lasts one attach, while bound values stay with the holder until the
 * next bind. Presenter callbacks are forwarded to the item's ClipInteractionListener with the
 * item's model and the holder's adapter position.
 */
package tv.twitch.android.shared.clips.list

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Provider
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.resources.R
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.util.CoreDateUtil

class ClipRecyclerItem(
    private val activity: Activity,
    model: ClipModel,
    private val mListener: ClipInteractionListener?,
    private val presenterProvider: Provider<ClipAutoPlayPresenter>,
    private val coreDateUtil: CoreDateUtil
) : ModelRecyclerAdapterItem<ClipModel>(activity, model) {

    private var cardView: ViewGroup? = null

    /**
     * The feed binder sets these before binding, and they are copied into the holder on each bind.
     * A change made after binding shows only after the next bind and attach.
     */
    var showFollowButton = false
    var playerType = VideoRequestPlayerType.CLIP

    override fun bindToViewHolder(vh: RecyclerView.ViewHolder) {
        // A holder of any other type is ignored and its view stays unbound.
        if (vh !is ClipWidgetViewHolder) {
            return
        }
        val holder = vh

        // The anonymous listener reads vh.adapterPosition when a click fires, not at bind time, so
        // a card shifted by later inserts still reports its current position. A null mListener
        // makes every callback a no-op.
        holder.onBindView(showFollowButton, playerType, model, object : ClipAutoPlayPresenter.ClipInteractionListener {
            override fun onModerationButtonClicked() {
                mListener?.onModerationButtonClicked(model)
            }

            override fun onTitleClicked() {
                mListener?.onTitleClicked(model, vh.adapterPosition)
            }

            override fun onPlaybackStarted() {
                mListener?.onPlaybackStarted()
            }

            override fun onClipClicked(clipPosition: Int, thumbnailView: View) {
                mListener?.onClipTheatreModeClicked(model, clipPosition, thumbnailView, vh.adapterPosition)
            }
        })
        updateMargins()
    }

    /**
     * Applies the card margin on all sides of the card view, if there is one.
     */
    private fun updateMargins() {
        if (cardView == null) {
            return
        }

        val layoutParams = cardView!!.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val margin = context.resources
                .getDimensionPixelSize(R.dimen.card_margin)
            layoutParams.setMargins(margin, margin, margin, margin)
            if (cardView != null) {
                cardView!!.layoutParams = layoutParams
            }
        }
    }

    /**
     * Each holder builds its own ClipAutoPlayViewDelegate over the inflated view once, in its
     * constructor, and reuses it for every presenter it attaches.
     */
    override fun newViewHolderGenerator(): ViewHolderGenerator =
        ViewHolderGenerator { view -> ClipWidgetViewHolder(view, activity, presenterProvider, coreDateUtil) }

    override fun getViewHolderResId(): Int = tv.twitch.android.shared.clips.list.R.layout.clip_item_auto_play

    /**
     * Every callback carries the item's model, and the position arguments are adapter positions
     * read when the event happens.
     */
    interface ClipInteractionListener {
        fun onModerationButtonClicked(clip: ClipModel)

        fun onTitleClicked(clip: ClipModel?, position: Int)

        fun onPlaybackStarted()

        fun onClipTheatreModeClicked(clipModel: ClipModel, clipPosition: Int, thumbnailView: View, adapterPosition: Int)
    }

    class ClipWidgetViewHolder(
        view: View,
        activity: Activity,
        private val presenterProvider: Provider<ClipAutoPlayPresenter>,
        coreDateUtil: CoreDateUtil
    ) : AbstractTwitchRecyclerViewHolder(view) {

        private val viewDelegate: ClipAutoPlayViewDelegate = ClipAutoPlayViewDelegate(activity, view, coreDateUtil)
        private var shouldShowFollowButton: Boolean = false
        private var clipAutoPlayPresenter: ClipAutoPlayPresenter? = null
        private var theClipModel: ClipModel? = null
        private var theInteractionListener: ClipAutoPlayPresenter.ClipInteractionListener? = null
        private var thePlayerType = VideoRequestPlayerType.CLIP

        /**
         * Only stores the values. They reach a presenter on the next onViewAttachedToWindow, so a
         * bind must come before the attach to affect playback.
         */
        fun onBindView(
            shouldShowFollowButton: Boolean,
            thePlayerType: VideoRequestPlayerType,
            theClipModel: ClipModel,
            interactionListener: ClipAutoPlayPresenter.ClipInteractionListener
        ) {
            this.shouldShowFollowButton = shouldShowFollowButton
            this.thePlayerType = thePlayerType
            this.theClipModel = theClipModel
            theInteractionListener = interactionListener
        }

        override fun onViewAttachedToWindow() {
            // A new presenter is fetched on every attach. The view delegate is attached first,
            // then looping, tracking and player type are set, and model and listener follow.
            // onActive comes last, once all of these are in place. Tracking uses the
            // layoutPosition at attach time.
            clipAutoPlayPresenter = presenterProvider.get()
            clipAutoPlayPresenter?.let {
                it.attachViewDelegate(viewDelegate)
                it.setLoopPlayback(true)
                it.setTrackingInfo(layoutPosition)
                it.setPlayerType(thePlayerType)
                // The model and listener are kept across detach, so a card reattached from the view
                // cache without a new bind still gets them.
                theClipModel?.let {
                    clipAutoPlayPresenter?.setClipModel(it)
                }
                theInteractionListener?.let {
                    clipAutoPlayPresenter?.setInteractionListener(it)
                }
                it.onActive()
            }
        }

        /**
         * Teardown runs inactive, then view detach, then destroy. The presenter is dropped so the
         * next attach starts with a new one; the bound values stay for it.
         */
        override fun onViewDetachedFromWindow() {
            clipAutoPlayPresenter?.let {
                it.onInactive()
                it.onViewDetached()
                it.onDestroy()
            }
            clipAutoPlayPresenter = null
        }
    }
}
