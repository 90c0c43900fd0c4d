/*
 * Builds the view delegates for the polls feature from dependencies injected once. Both delegates
 * get the activity, and the voting delegate also gets the dialog factory, the preferences file and
 * the points helper.
 */
package tv.twitch.android.shared.chat.polls

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.shared.chat.polls.voting.PollsVotingViewDelegate
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.preferences.PollsPreferencesFile

class PollsViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity,
    private val pollsAlertDialogFactory: PollsAlertDialogFactory,
    private val pollsPreferencesFile: PollsPreferencesFile,
    private val communityPointsUtil: CommunityPointsUtil
) {
    fun createVotingViewDelegate(): PollsVotingViewDelegate =
        PollsVotingViewDelegate.createPollsVoteViewDelegate(
            activity,
            pollsAlertDialogFactory,
            pollsPreferencesFile,
            communityPointsUtil,
        )

    /**
     * Each call constructs a separate banner, so a caller should keep the one it attaches.
     */
    fun createPollBanner(): DefaultCommunityHighlightViewDelegate =
        DefaultCommunityHighlightViewDelegate(activity)
}
