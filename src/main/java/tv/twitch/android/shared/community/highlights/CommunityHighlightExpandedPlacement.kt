package tv.twitch.android.shared.community.highlights

/**
 * Where an expanded highlight goes: over the highlight list, or below it (the list takes the
 * full height).
 */
enum class CommunityHighlightExpandedPlacement {
    Overlay,
    Below
}
