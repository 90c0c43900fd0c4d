/*
 * Lists emote modifiers, each with a display name from which getImageUrl derives a path segment.
 */
package tv.twitch.android.models.emotes

enum class EmoteModifier(val modifierName: String) {
    BLACK_WHITE("Greyscale"),
    HORIZONTAL_FLIP("Horizontal Flip"),
    SUNGLASSES("Sunglasses"),
    THINKING("Thinking"),
    SQUISHED("Squished"),
    UNKNOWN("");

    /**
     * Lowercases the name and swaps each space for a hyphen, so "Horizontal Flip" becomes
     * "horizontal-flip".
     */
    fun getImageUrl(): String {
        return modifierName.lowercase().replace(" ", "-")
    }
}
