package tv.twitch.android.core.adapters

/**
 * The look of a section header.
 */
enum class SectionHeaderStyle {
    DEFAULT,
    NEW
}
