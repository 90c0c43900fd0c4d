package tv.twitch.android.models.watchparties

import kotlinx.parcelize.Parcelize
import tv.twitch.android.models.Playable
import tv.twitch.android.models.streams.StreamModel

/**
 * Opens the watch party theatre for a channel's stream; [watchPartyModel] is known when the
 * launch came from the watch party's own banner.
 */
@Parcelize
data class WatchPartyLauncherModel(
    val streamModel: StreamModel,
    val watchPartyModel: WatchParty?
) : Playable
