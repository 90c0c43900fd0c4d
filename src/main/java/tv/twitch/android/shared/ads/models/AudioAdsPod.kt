/*
 * Wraps the ordered list of audio ads in one pod and parcels it as a count followed by each ad
 * written inline. Equality and hashing delegate to the list, so the same ads in a different order
 * are unequal.
 */
package tv.twitch.android.shared.ads.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class AudioAdsPod(
    val audioAds: List<AudioAd>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioAdsPod) return false

        if (audioAds != other.audioAds) return false

        return true
    }

    override fun hashCode(): Int {
        return audioAds.hashCode()
    }

    override fun toString(): String {
        return "AudioAdsPod(audioAds=$audioAds)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many AudioAd records follow; an empty pod
        // writes only 0.
        parcel.writeInt(audioAds.size)
        for (ad in audioAds) {
            ad.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AudioAdsPod> {
        override fun createFromParcel(parcel: Parcel): AudioAdsPod {
            val size = parcel.readInt()
            // The list is presized to the count read; a count of 0 produces an empty pod.
            val ads = ArrayList<AudioAd>(size)
            repeat(size) { ads.add(AudioAd.createFromParcel(parcel)) }
            return AudioAdsPod(ads)
        }

        override fun newArray(size: Int): Array<AudioAdsPod?> {
            return arrayOfNulls(size)
        }
    }
}
