/*
 * Holds a clip's raw media and quality details, picks a playback URL near 480p, and converts
 * itself to and from an Android Parcel. Every quality lookup goes through clipQualityParser, which
 * the constructor builds from qualityOptions unless a parser is passed in. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, with the parser last.
 */
package tv.twitch.android.models.clips

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The parser default is evaluated once, at construction, so assigning qualityOptions afterwards
 * leaves clipQualityParser as it was.
 */
@SuppressLint("ParcelCreator")
data class ClipRawStatusResponse(
    var rawMediaSpritesheetUrl: String? = "",
    var rawMediaVideoUrl: String? = "",
    var filmStripNumFrames: Int? = 0,
    var rawMediaDuration: Double? = 0.0,
    var defaultClipInitialOffset: Double? = 0.0,
    var defaultClipDuration: Long? = 0,
    var frameWidth: Int? = 0,
    var frameHeight: Int? = 0,
    var qualityOptions: List<ClipQualityOption>? = null,
    val clipQualityParser: ClipQualityParser = ClipQualityParser(qualityOptions ?: emptyList())
) : Parcelable {

    /**
     * Tries three sources in order: the exact 480p string, then the parser's closest match to
     * 480p, then rawMediaVideoUrl, which becomes an empty string when null.
     */
    fun getClosestTo480QualityUrl(): String {
        val qualityString = ClipQuality.Quality480p.toString()
        return getUrlForQuality(qualityString)
            ?: getUrlForQuality(getClosestMatchingQuality(ClipQuality.Quality480p).toString())
            ?: rawMediaVideoUrl.orEmpty()
    }

    fun getUrlForQuality(qualityString: String): String? {
        return clipQualityParser.getUrlForQuality(qualityString)
    }

    private fun getClosestMatchingQuality(desiredQuality: ClipQuality): ClipQuality {
        return clipQualityParser.getClosestMatchingQuality(desiredQuality)
    }

    class Creator : Parcelable.Creator<ClipRawStatusResponse> {
        override fun createFromParcel(source: Parcel): ClipRawStatusResponse {
            // Arguments are evaluated left to right, so each nullable field first reads its
            // presence int and reads its value only when that int is nonzero.
            return ClipRawStatusResponse(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) {
                    null
                } else {
                    // Elements are written back to back without per-element null markers.
                    val size = source.readInt()
                    ArrayList<ClipQualityOption>(size).apply {
                        repeat(size) { add(ClipQualityOption.CREATOR.createFromParcel(source)) }
                    }
                },
                ClipQualityParser.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<ClipRawStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number and the list is preceded by a presence int, 1 when set and 0 when null;
     * for example, a frameWidth of 720 writes 1 then 720, while a null frameWidth writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawMediaSpritesheetUrl)
        dest.writeString(rawMediaVideoUrl)
        if (filmStripNumFrames == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            filmStripNumFrames?.let { dest.writeInt(it) }
        }
        if (rawMediaDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rawMediaDuration?.let { dest.writeDouble(it) }
        }
        if (defaultClipInitialOffset == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaultClipInitialOffset?.let { dest.writeDouble(it) }
        }
        if (defaultClipDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaultClipDuration?.let { dest.writeLong(it) }
        }
        if (frameWidth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            frameWidth?.let { dest.writeInt(it) }
        }
        if (frameHeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            frameHeight?.let { dest.writeInt(it) }
        }
        // The list is written as its size followed by each element's own parcel data, matching the
        // loop in createFromParcel.
        if (qualityOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            qualityOptions?.let {
                dest.writeInt(it.size)
                it.forEach { element -> element.writeToParcel(dest, flags) }
            }
        }
        // The parser goes last because the Creator reads it after every other field.
        clipQualityParser.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClipRawStatusResponse> = Creator()
    }
}
