package tv.twitch.android.feature.mads.models

import tv.twitch.android.models.ads.MultiplayerAdPollChoice

/**
 * One choice of a multiplayer ad poll as the choice grid shows it: with the vote split once results show, and
 * whether it is the viewer's pick.
 */
data class AdPollChoiceListModel(
    val multiplayerAdPollChoice: MultiplayerAdPollChoice,
    val showVotesProgress: Boolean,
    val selectedId: String?
)
