/*
 * One clip encoding that is parcelled by hand so that the optional frame rate survives the trip. A
 * flag int is written ahead of the frame rate, and CREATOR reads the fields back in the same order
 * that writeToParcel writes them.
 */
package tv.twitch.android.models.clips

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * One encoding of a clip: its quality key ("720"), its video URL and its frame rate if known.
 */
@SuppressLint("ParcelCreator")
data class ClipQualityOption(
    val quality: String,
    val sourceUrl: String,
    val frameRate: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(quality)
        out.writeString(sourceUrl)
        // A Parcel int cannot be null, so a 0/1 flag comes first: a frame rate of 60 is written as
        // 1 then 60, and null as a lone 0.
        if (frameRate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(frameRate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClipQualityOption> = object : Parcelable.Creator<ClipQualityOption> {
            // A null string reads back as empty, and a 0 flag skips the second readInt.
            override fun createFromParcel(parcel: Parcel): ClipQualityOption = ClipQualityOption(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<ClipQualityOption?> = arrayOfNulls(size)
        }
    }
}
