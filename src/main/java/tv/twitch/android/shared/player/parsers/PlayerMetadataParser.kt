package tv.twitch.android.shared.player.parsers

import javax.inject.Inject

class PlayerMetadataParser @Inject constructor(
    private val mediaPlaylistTagParser: MediaPlaylistTagParser
)
