/*
 * Builds one ModificationRecyclerItem per emote variant, hands the items to the adapter, and keeps
 * the list so selection changes can be applied later. Every item shares the binder's dispatcher,
 * and getEventObserver exposes their click events. Call bind before updateSelectedState; before
 * the first bind the list is empty, so an update only notifies the adapter.
 */
package tv.twitch.android.shared.community.points.ui

import android.content.Context

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.models.communitypoints.EmoteVariantModel
import tv.twitch.android.shared.community.points.viewdelegate.CommunityPointsRewardFlowViewDelegate

/**
 * Binds emote variant models to a Twitch adapter and an event dispatcher.
 */
class ModificationsListAdapterBinder @Inject constructor(
    val adapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<CommunityPointsRewardFlowViewDelegate.Event.ModificationSelected>) {

    private var recyclerItems: List<ModificationRecyclerItem> = emptyList()

    fun bind(
        context: Context,
        items: List<EmoteVariantModel>,
        state: CommunityPointsRewardFlowViewDelegate.State.ModifySelectedEmote) {

        // Each bind replaces all previous items, and an empty input list leaves the adapter empty.
        recyclerItems = items.map {
            ModificationRecyclerItem(context, it, state, eventDispatcher)
        }
        adapter.setAdapterItems(recyclerItems)
    }

    fun updateSelectedState(model: EmoteVariantModel?) {
        recyclerItems.forEach {
            it.updateSelectedState(model)
        }
        // A full refresh is needed because any item's flag may have changed, and the flags only
        // reach the views when the items are bound again.
        adapter.notifyDataSetChanged()
    }

    fun getEventObserver(): Flowable<CommunityPointsRewardFlowViewDelegate.Event.ModificationSelected> =
        eventDispatcher.eventObserver()
}
