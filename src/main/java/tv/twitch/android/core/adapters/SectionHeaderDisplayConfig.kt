package tv.twitch.android.core.adapters

/**
 * When a section shows its header: always, never, or only while it holds items.
 */
enum class SectionHeaderDisplayConfig {
    ALWAYS_SHOW,
    NEVER_SHOW,
    IF_CONTENT
}
