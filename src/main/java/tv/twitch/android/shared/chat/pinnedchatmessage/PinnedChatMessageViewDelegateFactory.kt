package tv.twitch.android.shared.chat.pinnedchatmessage

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate
import tv.twitch.android.shared.raids.PinnedRaidsViewDelegate

/**
 * Builds the views pinned above chat, each a new instance themed by the injected activity.
 */
class PinnedChatMessageViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) {
    fun createRaidsMessage(): PinnedRaidsViewDelegate = PinnedRaidsViewDelegate(activity)

    fun createDefaultHighlightViewDelegate(): DefaultCommunityHighlightViewDelegate =
        DefaultCommunityHighlightViewDelegate(activity)
}
