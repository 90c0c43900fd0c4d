/*
 * Pill content for a highlight: the shared Default object, or Custom with a resource id and text.
 */
package tv.twitch.android.shared.community.highlights

sealed class CommunityHighlightPillViewModel {
    object Default : CommunityHighlightPillViewModel()
    data class Custom(val resId: Int, val text: CharSequence) : CommunityHighlightPillViewModel()
}
