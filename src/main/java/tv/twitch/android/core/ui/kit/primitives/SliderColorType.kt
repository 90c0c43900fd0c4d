package tv.twitch.android.core.ui.kit.primitives

/**
 * Defines possible color types that can be applied to the [Slider] component:
 * - [THEMED]: The slider will get its colors from the contextual theme.
 * - [OVERLAY]: The slider's active track and thumb are white and its inactive track is a
 *   translucent white, so that it blends with background content.
 */
enum class SliderColorType {
    /**
     * The sliderColorType XML attribute indexes this order, so reordering constants changes what
     * layouts select.
     */
    THEMED,
    OVERLAY
}
