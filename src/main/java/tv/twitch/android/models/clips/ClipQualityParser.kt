package tv.twitch.android.models.clips

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Looks up a clip's video URL by quality key. When the same key comes twice, the first option
 * wins.
 */
@SuppressLint("ParcelCreator")
class ClipQualityParser(qualityOptions: List<ClipQualityOption>) : Parcelable {

    private val urlsByQuality: LinkedHashMap<String, String> = LinkedHashMap<String, String>().apply {
        qualityOptions.forEach { option ->
            if (!containsKey(option.quality)) {
                put(option.quality, option.sourceUrl)
            }
        }
    }

    fun getQualityKeySet(): Set<String> = urlsByQuality.keys

    fun getUrlForQuality(quality: String): String? = urlsByQuality[quality]

    fun hasQuality(quality: String): Boolean = urlsByQuality.containsKey(quality)

    fun hasQuality(quality: ClipQuality): Boolean = hasQuality(quality.toString())

    fun hasNoQualities(): Boolean = urlsByQuality.isEmpty()

    /**
     * The available quality whose height is nearest the desired one; on a tie the lower one. With
     * no known quality available, the desired quality itself.
     */
    fun getClosestMatchingQuality(desiredQuality: ClipQuality): ClipQuality {
        return urlsByQuality.keys
            .mapNotNull { ClipQuality.fromString(it) }
            .minWithOrNull(compareBy<ClipQuality>({ Math.abs(it.height - desiredQuality.height) }, { it.height }))
            ?: desiredQuality
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(urlsByQuality.size)
        urlsByQuality.forEach { (quality, url) ->
            out.writeString(quality)
            out.writeString(url)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClipQualityParser> = object : Parcelable.Creator<ClipQualityParser> {
            override fun createFromParcel(parcel: Parcel): ClipQualityParser {
                val options = (0 until parcel.readInt()).map {
                    ClipQualityOption(parcel.readString() ?: "", parcel.readString() ?: "")
                }
                return ClipQualityParser(options)
            }

            override fun newArray(size: Int): Array<ClipQualityParser?> = arrayOfNulls(size)
        }
    }
}
