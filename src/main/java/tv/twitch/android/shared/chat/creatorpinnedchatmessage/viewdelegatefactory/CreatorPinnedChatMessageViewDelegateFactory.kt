/*
 * Builds the two view delegates a creator-pinned chat message needs, both bound to the injected
 * FragmentActivity. Each call returns a new instance, so the presenter gets fresh delegates on
 * every setup. Only the expanded delegate also receives the date utility.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.viewdelegatefactory

import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import tv.twitch.android.shared.chat.creatorpinnedchatmessage.viewdelegates.CreatorPinnedChatMessageExpandedViewDelegate
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate
import tv.twitch.android.util.CoreDateUtil

class CreatorPinnedChatMessageViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val coreDateUtil: CoreDateUtil,
) {
    // expanded view delegate for the pinned message
    fun createCreatorPinnedExpandedMessageViewDelegate(): CreatorPinnedChatMessageExpandedViewDelegate {
        return CreatorPinnedChatMessageExpandedViewDelegate(activity, coreDateUtil)
    }

    // banner view delegate for the pinned message
    fun createDefaultCommunityHighlightsViewDelegate(): DefaultCommunityHighlightViewDelegate {
        // The banner reuses the shared default community highlight delegate, which needs only the
        // activity.
        return DefaultCommunityHighlightViewDelegate(activity)
    }
}
