/*
 * Kinds of media shown in spans, each with a size in dp.
 */
package tv.twitch.android.shared.ui.elements.span

class MediaSpan {
    enum class Type(val sizeDp: Float) {
        AnimatedBit(24f),
        Emote(24f),
        MediumEmote(20f),
        SmallEmote(14f),
        Badge(18f),
        Reward(18f)
    }
}
