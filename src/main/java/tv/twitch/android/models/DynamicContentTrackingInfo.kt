package tv.twitch.android.models

import android.os.Parcelable

/**
 * Tracking fields shared by every item shown in a dynamic content shelf.
 */
interface DynamicContentTrackingInfo : Parcelable {
    val itemTrackingId: String
    val modelTrackingId: String?
    val reasonTarget: String?
    val streamCcu: Int?
    val navTag: NavTag
}
