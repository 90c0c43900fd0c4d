/*
 * Represents an image as either a remote URL or a resource id.
 */
package tv.twitch.android.models

sealed class ImageSource {
    data class Remote(val url: String) : ImageSource()
    data class Resource(val resId: Int) : ImageSource()
}
