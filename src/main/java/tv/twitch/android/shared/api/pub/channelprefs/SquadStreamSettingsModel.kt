package tv.twitch.android.shared.api.pub.channelprefs

/**
 * The channel's squad stream settings: whether it may use squad streams at all, and who may
 * invite it (null when unknown).
 */
data class SquadStreamSettingsModel(
    val canAccessSquads: Boolean,
    val incomingInvitePolicy: SquadsInvitePolicy?
) {
    val isSquadStreamEnabled: Boolean
        get() = canAccessSquads

    val squadsInvitePolicy: SquadsInvitePolicy?
        get() = incomingInvitePolicy
}
