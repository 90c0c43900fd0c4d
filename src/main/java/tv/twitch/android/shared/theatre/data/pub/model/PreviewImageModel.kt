/*
 * Wraps one nullable image URL string for a preview.
 */
package tv.twitch.android.shared.theatre.data.pub.model

data class PreviewImageModel(val imageUrl: String?)
