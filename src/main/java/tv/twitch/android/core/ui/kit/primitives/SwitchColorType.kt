package tv.twitch.android.core.ui.kit.primitives

/**
 * Defines possible color types that can be applied to the [Switch] component:
 * - [THEMED]: The switch will get its colors from the contextual theme.
 * - [OVERLAY]: The switch's thumb is white and its track is a translucent white, so that it
 *   blends with background content.
 */
enum class SwitchColorType {
    /**
     * The switchColorType XML attribute indexes this order, so reordering constants changes what
     * layouts select.
     */
    THEMED,
    OVERLAY
}
