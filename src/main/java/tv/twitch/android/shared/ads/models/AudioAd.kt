/*
 * Holds one audio ad of a pod with its media, companion and tracking pixel URLs, and exposes them
 * through PixelTrackable. Pixel lookups filter the stored TrackingEvents by a case-insensitive
 * match on the event name. equals, hashCode and toString cover every constructor field.
 * writeToParcel and createFromParcel must handle the fields in the same order, so adding a field
 * means updating all five of these methods.
 */
package tv.twitch.android.shared.ads.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.shared.ads.models.sdk.TrackingEvents
import tv.twitch.android.util.RandomUtil

/**
 * The lint check for a missing creator is suppressed because the companion object named CREATOR
 * supplies it.
 */
@SuppressLint("ParcelCreator")
class AudioAd(
    val adId: String,
    val durationSeconds: Int,
    val sourceUrl: String,
    private val mediaTrackingEvents: TrackingEvents,
    private val impressionTracking: List<String>,
    private val errorTracking: List<String>,
    val advertiser: String,
    val resourceUrl: String,
    val companionClickThroughUrl: String,
    private val companionTrackingEvents: TrackingEvents,
    private val companionClickTrackingUrl: String,
    val impressionId: String = RandomUtil.generateRandomHexadecimal32Characters(),
    val creativeId: String?,
    val podPosition: Int
) : PixelTrackable, Parcelable {

    /**
     * Gives the whole-second duration to PixelTrackable as a Float, so 15 becomes 15.0f.
     */
    override val duration get() = durationSeconds.toFloat()

    override fun getPixelUrlsForEventType(event: TrackingEvents.Event): List<String> {
        // Returns the value of each media tracking entry whose event equals the event's
        // trackingName, ignoring case, in stored order. If nothing matches, the list is empty.
        return mediaTrackingEvents
            .tracking
            .filter { event.trackingName.equals(it.event, true) }
            .map { it.value }
    }

    /**
     * Always a one-element list, even when companionClickTrackingUrl is an empty string.
     */
    override val pixelClickTrackingUrls: List<String> get() = listOf(companionClickTrackingUrl)

    override val pixelImpressionUrls: List<String> get() = impressionTracking

    override val pixelErrorUrls: List<String> get() = errorTracking

    override fun getCompanionAdPixelUrlsForEventType(
        event: TrackingEvents.Event
    ): List<String> {
        // Uses the same case-insensitive match as getPixelUrlsForEventType, but over the
        // companion's tracking events.
        return companionTrackingEvents
            .tracking
            .filter { event.trackingName.equals(it.event, true) }
            .map { it.value }
    }

    /**
     * Nothing written holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The generated impressionId takes part in the comparison, so two ads built from identical
     * data but given different default impressionIds are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioAd) return false

        if (adId != other.adId) return false
        if (durationSeconds != other.durationSeconds) return false
        if (sourceUrl != other.sourceUrl) return false
        if (mediaTrackingEvents != other.mediaTrackingEvents) return false
        if (impressionTracking != other.impressionTracking) return false
        if (errorTracking != other.errorTracking) return false
        if (advertiser != other.advertiser) return false
        if (resourceUrl != other.resourceUrl) return false
        if (companionClickThroughUrl != other.companionClickThroughUrl) return false
        if (companionTrackingEvents != other.companionTrackingEvents) return false
        if (companionClickTrackingUrl != other.companionClickTrackingUrl) return false
        if (impressionId != other.impressionId) return false
        if (creativeId != other.creativeId) return false
        if (podPosition != other.podPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adId.hashCode()
        // Int fields are mixed in directly, since an Int's hash is its own value.
        result = 31 * result + durationSeconds
        result = 31 * result + sourceUrl.hashCode()
        result = 31 * result + mediaTrackingEvents.hashCode()
        result = 31 * result + impressionTracking.hashCode()
        result = 31 * result + errorTracking.hashCode()
        result = 31 * result + advertiser.hashCode()
        result = 31 * result + resourceUrl.hashCode()
        result = 31 * result + companionClickThroughUrl.hashCode()
        result = 31 * result + companionTrackingEvents.hashCode()
        result = 31 * result + companionClickTrackingUrl.hashCode()
        result = 31 * result + impressionId.hashCode()
        // A null creativeId contributes 0 to the hash.
        result = 31 * result + (creativeId?.hashCode() ?: 0)
        result = 31 * result + podPosition
        return result
    }

    override fun toString(): String {
        return "AudioAd(" +
            "adId=$adId, " +
            "durationSeconds=$durationSeconds, " +
            "sourceUrl=$sourceUrl, " +
            "mediaTrackingEvents=$mediaTrackingEvents, " +
            "impressionTracking=$impressionTracking, " +
            "errorTracking=$errorTracking, " +
            "advertiser=$advertiser, " +
            "resourceUrl=$resourceUrl, " +
            "companionClickThroughUrl=$companionClickThroughUrl, " +
            "companionTrackingEvents=$companionTrackingEvents, " +
            "companionClickTrackingUrl=$companionClickTrackingUrl, " +
            "impressionId=$impressionId, " +
            "creativeId=$creativeId, " +
            "podPosition=$podPosition" +
            ")"
    }

    /**
     * This write order is the parcel layout that createFromParcel reads back. Each TrackingEvents
     * writes itself inline rather than through writeParcelable, so no class name precedes it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adId)
        parcel.writeInt(durationSeconds)
        parcel.writeString(sourceUrl)
        mediaTrackingEvents.writeToParcel(parcel, flags)
        parcel.writeStringList(impressionTracking)
        parcel.writeStringList(errorTracking)
        parcel.writeString(advertiser)
        parcel.writeString(resourceUrl)
        parcel.writeString(companionClickThroughUrl)
        companionTrackingEvents.writeToParcel(parcel, flags)
        parcel.writeString(companionClickTrackingUrl)
        parcel.writeString(impressionId)
        // creativeId may be null; writeString accepts null and readString returns null for it on
        // the reading side.
        parcel.writeString(creativeId)
        parcel.writeInt(podPosition)
    }

    companion object CREATOR : Parcelable.Creator<AudioAd> {
        override fun createFromParcel(parcel: Parcel): AudioAd {
            // Reads in exactly the order of writeToParcel. Each !! asserts a field that was
            // written from a non-null property and throws NullPointerException if a null is read.
            return AudioAd(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                TrackingEvents.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                TrackingEvents.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Parcelable.Creator requires an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<AudioAd?> {
            return arrayOfNulls(size)
        }
    }
}
