/*
 * Fills the drawer's grid from the fetcher's stream of emote sets and turns a tapped cell into
 * chat input. On each emission, the sets are flattened, later copies of an id are dropped, and
 * each emote is paired with an image model adjusted for animation settings; the adapter's items
 * are then replaced whole. A tap informs the fetcher first and then pushes the emote's token and
 * id to subscribers of emoteClickObserver.
 */
package tv.twitch.android.shared.emotes.emotepicker

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.adapters.RecyclerAdapterItem
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.adapter.LockedEmoteUpsellAdapterItem
import tv.twitch.android.shared.emotes.lockedemoteupsellcard.models.ChannelEmoteUiModel
import tv.twitch.android.shared.emotes.models.EmoteMessageInput
import tv.twitch.android.shared.emotes.utils.AnimatedEmotesUrlUtil

/**
 * Fills the chat input's emote drawer with the user's emotes (each once, in set order) and
 * reports the emote tapped, which also counts towards the user's frequently used emotes.
 */
class EmotePickerPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val emoteFetcher: EmoteFetcher,
    private val animatedEmotesUrlUtil: AnimatedEmotesUrlUtil,
    private val adapter: TwitchAdapter
) : BasePresenter() {

    private val emoteClickDispatcher = EventDispatcher<EmoteMessageInput>()

    fun emoteClickObserver(): Flowable<EmoteMessageInput> = emoteClickDispatcher.eventObserver()

    fun attach(viewDelegate: EmotePickerViewDelegate) {
        (viewDelegate.contentView as RecyclerView).adapter = adapter
        emoteFetcher.getAllUserEmotesObservable().asyncSubscribe(DisposeOn.DESTROY) { emoteSets ->
            val emotes = emoteSets.flatMap { it.emotes }.distinctBy { it.id }
            val uiModels = animatedEmotesUrlUtil.updateEmoteUrlsWithAnimationSettings(
                emotes.map { ChannelEmoteUiModel(it.id, tv.twitch.android.shared.emotes.emotepicker.models.EmoteImageDescriptor.NONE, null, it.assetType) }
            )
            // zip stops at the shorter list, so an emote appears only if the util returns a model
            // at its position.
            adapter.setAdapterItems(emotes.zip(uiModels) { emote, uiModel -> EmoteItem(emote, uiModel) })
        }
    }

    private fun onEmoteClicked(emote: EmoteModel) {
        emoteFetcher.emoteClicked(emote)
        emoteClickDispatcher.pushEvent(EmoteMessageInput(emote.token, emote.id, false))
    }

    private inner class EmoteItem(
        private val emote: EmoteModel,
        uiModel: ChannelEmoteUiModel
    ) : RecyclerAdapterItem {
        /**
         * Layout, binding and view holders come from the upsell card item; this wrapper adds only
         * the click.
         */
        private val imageItem = LockedEmoteUpsellAdapterItem(activity, uiModel)

        override fun getViewHolderResId(): Int = imageItem.getViewHolderResId()

        override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
            imageItem.bindToViewHolder(viewHolder)
            // Set on every bind, so a recycled view holder always reports the emote it currently
            // shows.
            viewHolder.itemView.setOnClickListener(View.OnClickListener { onEmoteClicked(emote) })
        }

        override fun newViewHolderGenerator(): ViewHolderGenerator = imageItem.newViewHolderGenerator()
    }
}
