/*
 * Records whether clip access is forbidden and why, filled from JSON through the Gson names
 * forbidden and reason, and writable to a Parcel. writeToParcel stores the boolean as an int, then
 * a presence flag and the reason's enum name, and createFromParcel reads them back in that same
 * order.
 */
package tv.twitch.android.models.clips

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
@SuppressLint("ParcelCreator")
class ClipAuthorizationModel(
    @SerializedName("forbidden") val isForbidden: Boolean = false,
    @SerializedName("reason") val reason: ForbiddenReason?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean goes in as 1 or 0 and is read back as true for any nonzero int.
        out.writeInt(if (isForbidden) 1 else 0)
        reason.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(it.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ClipAuthorizationModel> {
        override fun createFromParcel(parcel: Parcel): ClipAuthorizationModel {
            return ClipAuthorizationModel(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ForbiddenReason.valueOf(parcel.readString())
                }
            )
        }

        override fun newArray(size: Int): Array<ClipAuthorizationModel?> {
            return arrayOfNulls(size)
        }
    }
}
