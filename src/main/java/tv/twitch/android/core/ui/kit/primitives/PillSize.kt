package tv.twitch.android.core.ui.kit.primitives

/**
 * Defines possible sizes that can be applied to the Pill component:
 * - [SMALL]: The smallest size.
 * - [MEDIUM]: The default size if none was explicitly set.
 * - [LARGE]: The biggest size.
 */
enum class PillSize {
    /**
     * The pillSize XML attribute is read as an index into this order, so reordering constants
     * changes what layouts select.
     */
    SMALL,
    MEDIUM,
    LARGE
}
