/*
 * Carries a clip playback token, its signature and an optional forbidden reason, and writes them
 * to a Parcel and reads them back. createFromParcel must read in the exact order writeToParcel
 * writes: token, signature, a presence flag, then the reason's enum name.
 */
package tv.twitch.android.models.clips

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class ClipAccessTokenModel(
    val token: String?,
    val signature: String?,
    val forbiddenReason: ForbiddenReason?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(signature)
        // A null reason is written as a 0 flag alone, otherwise a 1 flag followed by the
        // constant's name, so the reader knows whether one more string follows.
        if (forbiddenReason == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(forbiddenReason.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClipAccessTokenModel> {
        override fun createFromParcel(parcel: Parcel): ClipAccessTokenModel {
            return ClipAccessTokenModel(
                token = parcel.readString(),
                signature = parcel.readString(),
                forbiddenReason = if (parcel.readInt() == 0) {
                    null
                } else {
                    ForbiddenReason.valueOf(parcel.readString())
                }
            )
        }

        override fun newArray(size: Int): Array<ClipAccessTokenModel?> {
            return arrayOfNulls(size)
        }
    }
}
