/*
 * Adds a single mutable click-through target, with a value and an id.
 */
package tv.twitch.android.shared.ads.models.sdk

class VideoClicksInlineType : VideoClicksBaseType() {
    var clickThrough: ClickThrough = ClickThrough()

    data class ClickThrough(var value: String? = null, var id: String? = null)
}
