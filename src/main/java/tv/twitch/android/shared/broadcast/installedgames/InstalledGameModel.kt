package tv.twitch.android.shared.broadcast.installedgames

/**
 * A game installed on the device: its package and the label it shows in the launcher.
 */
data class InstalledGameModel(
    val packageName: String,
    val gameName: String,
)
