/*
 * Represents a tag made only of its name, which also serves as its display name and tracking
 * string. It parcels just that one string. The nested Creator reads it back and throws a
 * null-pointer error if the parcel holds null there.
 */
package tv.twitch.android.models.tags

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class FreeformTag(
    override val name: String
) : Tag(name) {

    override val displayName = name

    override val trackingString = name

    override val trackingProperty = "freeform_tag_name"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
        }
    }

    class Creator : Parcelable.Creator<FreeformTag> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FreeformTag(name = readString()!!)
        }

        override fun newArray(size: Int): Array<out FreeformTag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeformTag> = Creator()
    }
}
