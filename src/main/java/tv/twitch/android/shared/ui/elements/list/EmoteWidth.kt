/*
 * Pairs each emote palette with the dimension resource for its column width.
 */
package tv.twitch.android.shared.ui.elements.list

import androidx.annotation.DimenRes
import tv.twitch.android.core.resources.R

enum class EmoteWidth(@param:DimenRes val marginResId: Int) {
    SUBSCRIBER_EMOTES(R.dimen.subscriber_emote_palette_column_width),
    EMOTE_PICKER(R.dimen.emote_palette_column_width)
}
