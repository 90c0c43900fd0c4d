package tv.twitch.android.core.ui.kit.primitives

/**
 * The different sizes that can be applied to [ProgressBar].
 */
enum class ProgressBarSize {
    /**
     * The progressBarSize XML attribute indexes this order, so reordering constants changes what
     * layouts select.
     */
    SMALL,
    DEFAULT,
    LARGE
}
