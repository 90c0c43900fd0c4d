/*
 * Flags for which optional rows the chat user dialog may show, all true by default. They are
 * written to and read from a Parcel by hand.
 */
package tv.twitch.android.shared.chat.chatuserdialog

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class OptionsToShow(
    val viewInfo: Boolean = true,
    val giftSub: Boolean = true,
    val mention: Boolean = true,
    val whisper: Boolean = true,
    val report: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each flag is written as an int, 1 for true and 0 for false, in declaration order.
     * createFromParcel must read them in this same order, or values shift between fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (viewInfo) 1 else 0)
        out.writeInt(if (giftSub) 1 else 0)
        out.writeInt(if (mention) 1 else 0)
        out.writeInt(if (whisper) 1 else 0)
        out.writeInt(if (report) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OptionsToShow> {

        /**
         * Any non-zero int reads as true, so the five reads map back to the five written flags in
         * order.
         */
        override fun createFromParcel(parcel: Parcel): OptionsToShow {
            return OptionsToShow(
                viewInfo = parcel.readInt() != 0,
                giftSub = parcel.readInt() != 0,
                mention = parcel.readInt() != 0,
                whisper = parcel.readInt() != 0,
                report = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OptionsToShow>(size)
    }
}
