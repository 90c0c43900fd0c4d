package tv.twitch.android.core.ui.kit.primitives

/**
 * The different styles that are applicable to the Pill component. Note that some styles have the
 * same styling.
 */
enum class PillType {
    /**
     * The pillType XML attribute is read as an index into this order, so inserting or reordering
     * constants changes existing layouts.
     */
    ALERT,
    INFO,
    SUCCESS,
    DEFAULT,
    BRAND,
    WARN,
    NEW,
    SUBTLE
}
