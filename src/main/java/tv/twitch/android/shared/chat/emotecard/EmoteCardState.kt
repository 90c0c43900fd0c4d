/*
 * Models the emote card as one of three states shared by presenter and view delegate: loading,
 * loaded with its data, or error.
 */
package tv.twitch.android.shared.chat.emotecard

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.emotecard.EmoteCardTrackingMetadata
import tv.twitch.android.models.emotes.EmoteCardModel
import tv.twitch.android.shared.subscriptions.SubscriptionStatusForTier

sealed class EmoteCardState : ViewDelegateState, PresenterState {
    object Loading : EmoteCardState()
    /**
     * Tracking metadata may be absent, and subscription status is null unless a caller supplies
     * it.
     */
    data class Loaded(
        val emoteCardUiModel: EmoteCardUiModel,
        val emoteCardModel: EmoteCardModel,
        val emoteCardTrackingMetadata: EmoteCardTrackingMetadata?,
        val subscriptionStatus: SubscriptionStatusForTier? = null
    ) : EmoteCardState()

    object Error : EmoteCardState()
}
