/*
 * Bundles cheermote display options as immutable lists: backgrounds, colors, order, scales and
 * display types.
 */
package tv.twitch.android.models.bits

data class CheermoteDisplayConfig(
    val backgrounds: List<CheermoteBackgroundTheme>,
    val colorConfigs: List<CheermoteColorConfig>,
    val order: List<CheermoteType>,
    val scales: List<String>,
    val displayTypes: List<CheermoteDisplayType>,
)
