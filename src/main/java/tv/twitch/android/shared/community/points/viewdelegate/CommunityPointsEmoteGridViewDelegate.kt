/*
 * Shows a grid of emote variants for a community points reward. Loading puts the list into its
 * loading state. ShowEmotes marks the list loaded and picks the header text from the reward type.
 * The adapter is supplied separately through setAdapter. render never pushes SelectEmoteEvent;
 * that event carries the chosen emote, the reward and a transaction id.
 */
package tv.twitch.android.shared.community.points.viewdelegate

import android.content.Context
import android.view.View
import android.widget.TextView
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.communitypoints.CommunityPointsReward
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.models.communitypoints.EmoteVariant
import tv.twitch.android.shared.community.points.R
import tv.twitch.android.shared.ui.elements.list.ContentListViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.core.strings.R as StringsR

class CommunityPointsEmoteGridViewDelegate(
    context: Context,
    root: View,
    private val listViewDelegate: ContentListViewDelegate) : RxViewDelegate<CommunityPointsEmoteGridViewDelegate.State, CommunityPointsEmoteGridViewDelegate.ViewEvent>(
    context,
    root
) {
    sealed class State : ViewDelegateState {
        data class ShowEmotes(val reward: CommunityPointsReward, val emoteSet: List<EmoteVariant>): State()
        object Loading: State()
    }

    sealed class ViewEvent : ViewDelegateEvent {
        data class SelectEmoteEvent(val emoteModel: EmoteVariant, val reward: CommunityPointsReward, val transactionId: String) : ViewEvent()
    }

    private val headerText = findView<TextView>(R.id.emote_grid_description)

    override fun render(state: State) {
        // State is sealed with exactly two cases, so this if/else-if handles every state.
        if (state is State.Loading) {
            listViewDelegate.render(ListViewState.Loading)
        } else if (state is State.ShowEmotes) {
            listViewDelegate.render(ListViewState.Loaded)
            // Only CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK gets the modify description. Every other
            // reward type, including null-free defaults, falls to the single-unlock message.
            when(state.reward.type) {
                CommunityPointsRewardType.CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK -> headerText.setText(context.getString(StringsR.string.modify_emote_grid_description))

                else -> headerText.setText(context.getString(StringsR.string.single_emote_unlock_message))
            }
        }
    }

    fun setAdapter(adapter: TwitchAdapter) {
        listViewDelegate.setAdapter(adapter)
    }

    override fun onConfigurationChanged() {
        super.onConfigurationChanged()
        // The change is forwarded to the list delegate, so the grid can adjust after a change such
        // as rotation.
        listViewDelegate.onConfigurationChanged()
    }

}
