/*
 * Moves five string fields for emote card tracking through a Parcel by hand. writeToParcel writes
 * them in declaration order and Creator reads them back in that same order, so the two must change
 * together.
 */
package tv.twitch.android.models.emotecard

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class EmoteCardTrackingMetadata(
    val chatChannelId: String,
    val chatChannelName: String,
    val location: String,
    val messageId: String,
    val referrerUserId: String
) : Parcelable {

    /**
     * This write order is the parcel layout that createFromParcel depends on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chatChannelId)
        out.writeString(chatChannelName)
        out.writeString(location)
        out.writeString(messageId)
        out.writeString(referrerUserId)
    }

    override fun describeContents() =
        0

    class Creator : Parcelable.Creator<EmoteCardTrackingMetadata> {
        /**
         * Each readString result is asserted non-null, so a parcel missing a field throws instead
         * of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            EmoteCardTrackingMetadata(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int) =
            arrayOfNulls<EmoteCardTrackingMetadata>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmoteCardTrackingMetadata> = Creator()
    }
}
