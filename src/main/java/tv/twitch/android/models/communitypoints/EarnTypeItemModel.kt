/*
 * Describes one way of earning points and writes it to an Android Parcel by hand. writeToParcel
 * and Creator.createFromParcel must use the same field order, and each nullable field is preceded
 * by an int flag.
 */
package tv.twitch.android.models.communitypoints

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class EarnTypeItemModel(
    val earnType: EarnType = EarnType.WATCH,
    val gainAmount: Int = 0,
    val periodUntilAvailable: Int? = null,
    val multiplierAmount: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(earnType.name)
        dest.writeInt(gainAmount)
        // A flag of 0 means null and 1 means a value follows: a period of 5 writes 1 then 5, while
        // null writes only 0.
        if (periodUntilAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(periodUntilAvailable)
        }
        if (multiplierAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(multiplierAmount)
        }
    }

    class Creator : Parcelable.Creator<EarnTypeItemModel> {
        /**
         * Reads the fields back in write order. The earn type is restored from its enum name, so a
         * name with no matching constant makes valueOf throw.
         */
        override fun createFromParcel(source: Parcel): EarnTypeItemModel {
            return EarnTypeItemModel(
                EarnType.valueOf(source.readString()!!),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<EarnTypeItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarnTypeItemModel> = Creator()
    }
}
