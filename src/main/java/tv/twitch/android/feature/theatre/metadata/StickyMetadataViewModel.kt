/*
 * Holds the banner texts and action-button string resource that the sticky metadata view binds;
 * every field is nullable.
 */
package tv.twitch.android.feature.theatre.metadata

import tv.twitch.android.core.strings.StringResource

data class StickyMetadataViewModel(
    val nameText: CharSequence? = null,
    val metadataText: CharSequence? = null,
    val actionButtonText: CharSequence? = null,
    val actionButtonResType: StringResource? = null
)
