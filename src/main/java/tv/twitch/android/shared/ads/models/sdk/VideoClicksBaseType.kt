/*
 * Collects a video ad's click-tracking entries, each a value string with an optional id; the class
 * is open to subclasses.
 */
package tv.twitch.android.shared.ads.models.sdk

open class VideoClicksBaseType {
    val clickTracking: MutableList<ClickTracking> = mutableListOf()

    data class ClickTracking(val value: String, val id: String? = null)

    override fun toString() = "VideoClicks{clickTracking=$clickTracking}"
}
