/*
 * Holds a media item's preview image URLs, parsed from JSON by their serialized names, and parcels
 * them as five nullable strings. writeToParcel and CREATOR use the same fixed order, large through
 * template, which lets the positional constructor call restore each field. The template URL is
 * never chosen as the preferred preview.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Preview image URLs of a stream, VOD or clip in their sizes; any may be missing.
 */
@SuppressLint("ParcelCreator")
@Keep
data class ThumbnailUrlsModel(
    @SerializedName("large") val large: String? = null,
    @SerializedName("medium") val medium: String? = null,
    @SerializedName("small") val small: String? = null,
    @SerializedName("tiny") val tiny: String? = null,
    @SerializedName("template") val template: String? = null
) : Parcelable {

    /**
     * The largest image there is, going down in size.
     */
    val preferredPreviewImageUrl: String?
        get() = large ?: medium ?: small ?: tiny

    override fun describeContents(): Int = 0

    /**
     * The order must match createFromParcel exactly; swapping two writes would silently swap those
     * URLs on restore.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(large)
        out.writeString(medium)
        out.writeString(small)
        out.writeString(tiny)
        out.writeString(template)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThumbnailUrlsModel> = object : Parcelable.Creator<ThumbnailUrlsModel> {
            // Arguments are read back positionally in write order; a null that was written comes
            // back as null.
            override fun createFromParcel(parcel: Parcel): ThumbnailUrlsModel = ThumbnailUrlsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ThumbnailUrlsModel?> = arrayOfNulls(size)
        }
    }
}
