/*
 * Captures the state of an audio ad pod for passing as a Parcelable: the pod, the current ad's
 * position, seconds played, player audio level and multi-format metadata. Parceling writes the pod
 * inline, then the primitive fields, then the metadata through writeParcelable. createFromParcel
 * reads them back in that order.
 */
package tv.twitch.android.shared.ads.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.models.ads.MultiAdFormatMetadata

@SuppressLint("ParcelCreator")
class AudioAdsContext(
    val audioAdsPod: AudioAdsPod,
    val currentAdPosition: Int,
    val secondsPlayed: Int,
    val playerAudioLevel: Float,
    val multiAdFormatMetadata: MultiAdFormatMetadata
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioAdsContext) return false

        if (audioAdsPod != other.audioAdsPod) return false
        if (currentAdPosition != other.currentAdPosition) return false
        if (secondsPlayed != other.secondsPlayed) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which
        // agrees with the Float hashCode used below.
        if (playerAudioLevel.compareTo(other.playerAudioLevel) != 0) return false
        if (multiAdFormatMetadata != other.multiAdFormatMetadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = audioAdsPod.hashCode()
        result = 31 * result + currentAdPosition
        result = 31 * result + secondsPlayed
        result = 31 * result + playerAudioLevel.hashCode()
        result = 31 * result + multiAdFormatMetadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "AudioAdsContext(" +
            "audioAdsPod=$audioAdsPod, " +
            "currentAdPosition=$currentAdPosition, " +
            "secondsPlayed=$secondsPlayed, " +
            "playerAudioLevel=$playerAudioLevel, " +
            "multiAdFormatMetadata=$multiAdFormatMetadata" +
            ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        audioAdsPod.writeToParcel(parcel, flags)
        parcel.writeInt(currentAdPosition)
        parcel.writeInt(secondsPlayed)
        parcel.writeFloat(playerAudioLevel)
        // writeParcelable stores the metadata's class name ahead of its data, which is why the
        // read side needs a class loader.
        parcel.writeParcelable(multiAdFormatMetadata, flags)
    }

    companion object CREATOR : Parcelable.Creator<AudioAdsContext> {
        override fun createFromParcel(parcel: Parcel): AudioAdsContext {
            return AudioAdsContext(
                AudioAdsPod.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readParcelable(AudioAdsContext::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<AudioAdsContext?> {
            return arrayOfNulls(size)
        }
    }
}
