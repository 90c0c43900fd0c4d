/*
 * Holds ad flags and VOD midroll settings and moves them through an Android Parcel.
 * `writeToParcel` and `Creator.createFromParcel` must stay in the same field order and types:
 * booleans go as 1/0 ints, the enum by its name, and the nullable age behind a presence marker.
 * `CREATOR` exposes the reader as the static field Parcelable needs.
 */
package tv.twitch.android.models.graphql

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tv.twitch.android.models.videos.VodMidrollType

@Keep
@SuppressLint("ParcelCreator")
data class AdProperties(var hasTurboDisabled: Boolean = false,
                        @JvmField var hasVodAdsEnabled: Boolean = false,
                        @JvmField var hasPrerollsDisabled: Boolean = false,
                        var isMultiplayerAdsForSubsEnabled: Boolean = false,
                        var vodArchiveMidrollType: VodMidrollType = VodMidrollType.OFF,
                        var vodArchiveMidrollBreakLengthSeconds: Int = 0,
                        var vodArchiveMidrollFrequencyMinutes: Long = 0,
                        var hasLoaded: Boolean = false,
                        var requiredAge: Int? = null) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasTurboDisabled) 1 else 0)
        dest.writeInt(if (hasVodAdsEnabled) 1 else 0)
        dest.writeInt(if (hasPrerollsDisabled) 1 else 0)
        dest.writeInt(if (isMultiplayerAdsForSubsEnabled) 1 else 0)
        // The enum travels by name, so renaming a constant makes `valueOf` throw when reading.
        dest.writeString(vodArchiveMidrollType.name)
        dest.writeInt(vodArchiveMidrollBreakLengthSeconds)
        dest.writeLong(vodArchiveMidrollFrequencyMinutes)
        dest.writeInt(if (hasLoaded) 1 else 0)

        // A leading 0 marks a null age; otherwise 1 is followed by the value
        val requiredAge = this.requiredAge
        if (requiredAge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requiredAge)
        }
    }

    class Creator : Parcelable.Creator<AdProperties> {
        override fun createFromParcel(parcel: Parcel): AdProperties {
            // Arguments are read positionally in writing order. For an age of 18, the parcel holds
            // 1 then 18: the first read is nonzero, so the second supplies 18. A null age writes
            // only 0, and no second int is read.
            return AdProperties(parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    VodMidrollType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<AdProperties?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdProperties> = Creator()
    }
}
