/*
 * Holds a channel's ad properties, broadcaster software and content tags, and turns them to and
 * from a Parcel by hand. writeToParcel and Creator.createFromParcel must keep the same field
 * order, and the ad properties go first.
 */
package tv.twitch.android.models.channel

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tv.twitch.android.models.graphql.AdProperties

@SuppressLint("ParcelCreator")
@Keep
data class ChannelMetadata(val adProperties: AdProperties = AdProperties(), val broadcasterSoftware: String? = null, val contentTags: List<String> = emptyList()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the exact order that createFromParcel reads them, so adding a field needs
     * matching changes on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        adProperties.writeToParcel(dest, flags)
        dest.writeString(broadcasterSoftware)
        dest.writeStringList(contentTags)
    }

    class Creator : Parcelable.Creator<ChannelMetadata> {
        /**
         * contentTags is never null when written, so the list read back is asserted non-null.
         */
        override fun createFromParcel(source: Parcel): ChannelMetadata = ChannelMetadata(
            AdProperties.CREATOR.createFromParcel(source),
            source.readString(),
            source.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<ChannelMetadata?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChannelMetadata> = Creator()
    }

}
