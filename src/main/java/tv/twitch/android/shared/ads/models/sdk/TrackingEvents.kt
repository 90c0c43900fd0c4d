/*
 * Holds the tracking entries of a VAST ad, each an event name paired with a value, and moves them
 * through an Android Parcel. Writing puts the list size first and then each entry. Reading takes
 * that count and rebuilds the same number of entries in the same order. A nested enum maps event
 * constants to the names they are tracked under.
 */
package tv.twitch.android.shared.ads.models.sdk

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class TrackingEvents(val tracking: MutableList<Tracking> = mutableListOf()) : Parcelable {

    /**
     * Reads the count that writeToParcel wrote first, then decodes that many Tracking entries; a
     * count of zero gives an empty list.
     */
    private constructor(source: Parcel)
            : this(mutableListOf<Tracking>().apply {
        val bound = source.readInt()
        (0 until bound).forEach { add(Tracking.CREATOR.createFromParcel(source)) }
    })

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the entries because the reading constructor needs it to know
        // how many entries follow.
        parcel.writeInt(tracking.size)

        tracking.forEach { tracking -> tracking.writeToParcel(parcel, flags) }
    }

    enum class Event(val trackingName: String) {
        START("start"),
        PAUSE("pause"),
        RESUME("resume"),
        CLOSE("close"),
        COMPLETE("complete"),
        MUTE("mute"),
        UNMUTE("unmute"),
        FIRST_QUARTILE("firstQuartile"),
        MIDPOINT("midpoint"),
        THIRD_QUARTILE("thirdQuartile"),
        ACCEPT_INVITATION("acceptInvitation"),
        REWIND("rewind"),
        IMPRESSION("impression"),
        CLICK_THROUGH("clickThrough"),
        CREATIVE_VIEW("creativeView"),
        LOADING("LOADING"),
        BUFFERING_START("BUFFERING_START"),
        BUFFERING_END("BUFFERING_END"),
        ERROR("error"),
        VERIFICATION_FAILURE("VerificationFailure"),
        /**
         * COMPANION_CREATIVE_VIEW and COMPANION_CLICK_THROUGH share their names with CREATIVE_VIEW
         * and CLICK_THROUGH, so a name alone does not identify one constant.
         */
        COMPANION_CREATIVE_VIEW("creativeView"),
        COMPANION_CLICK_THROUGH("clickThrough")
    }

    @SuppressLint("ParcelCreator")
    data class Tracking(val value: String, val event: String) : Parcelable {

        /**
         * Reads value and then event, in the order writeToParcel writes them; a null string from
         * the parcel fails the cast and throws.
         */
        private constructor(source: Parcel) : this(source.readString() as String, source.readString() as String)

        override fun toString(): String {
            return "$event - $value"
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeString(event)
        }

        companion object CREATOR : Parcelable.Creator<Tracking> {
            override fun createFromParcel(parcel: Parcel) = Tracking(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Tracking>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrackingEvents> {
        override fun createFromParcel(parcel: Parcel) = TrackingEvents(parcel)

        override fun newArray(size: Int) = arrayOfNulls<TrackingEvents?>(size)
    }

}
