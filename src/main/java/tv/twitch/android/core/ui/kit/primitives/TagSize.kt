package tv.twitch.android.core.ui.kit.primitives

/**
 * Ordinals double as the tagSize XML values, so reordering changes what existing layouts mean.
 */
enum class TagSize {

    /**
     * Small tag size
     */
    DEFAULT,

    /**
     * Large tag size
     */
    LARGE
}
