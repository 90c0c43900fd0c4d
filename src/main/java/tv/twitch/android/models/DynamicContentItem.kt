/*
 * Pairs one content item of any type with its tracking info.
 */
package tv.twitch.android.models

data class DynamicContentItem<T>(
    val trackingInfo: DynamicContentTrackingInfo,
    val item: T
)
