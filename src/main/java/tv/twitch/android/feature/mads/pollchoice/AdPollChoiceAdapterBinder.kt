/*
 * Turns the multiplayer ads view state into poll choice rows for the shared adapter. Every row
 * receives the same event dispatcher, so a tap on any choice reaches the presenter through one
 * channel.
 */
package tv.twitch.android.feature.mads.pollchoice

import javax.inject.Inject

import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.feature.mads.MultiplayerAdsPresenter
import tv.twitch.android.feature.mads.MultiplayerAdsViewDelegate
import tv.twitch.android.feature.mads.models.AdPollChoiceListModel

class AdPollChoiceAdapterBinder @Inject constructor(
    val twitchAdapter: TwitchAdapter,
    val eventDispatcher: EventDispatcher<MultiplayerAdsPresenter.MadsStateUpdateEvent.MadsViewEvent>
) {

    /**
     * Only an Updating state rebuilds the rows, and any other state leaves the current list
     * untouched. Each choice is paired with the state's showVoteProgress flag and selectedId, so
     * every row knows whether results are visible and whether it is the chosen one.
     */
    fun bindState(state: MultiplayerAdsViewDelegate.ViewState) {
        if (state is MultiplayerAdsViewDelegate.ViewState.Updating) {
            twitchAdapter.updateItems(
                newItems = state.choices.map { AdPollChoiceRecyclerItem(AdPollChoiceListModel(it, state.showVoteProgress, state.selectedId), eventDispatcher) },
                withPayload = true
            )
        }
    }
}
