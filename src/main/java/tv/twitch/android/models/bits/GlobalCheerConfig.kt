package tv.twitch.android.models.bits

/**
 * The cheermotes every channel has, with the display settings their images use.
 */
data class GlobalCheerConfig(
    val displayConfig: CheermoteDisplayConfig,
    val cheermotes: List<Cheermote>
)
