package tv.twitch.android.app.broadcast.quality

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.core.strings.R
import tv.twitch.android.util.Size

/**
 * The video settings of a broadcast: the size frames are captured at ([nativeResolution], which
 * may follow the screen's ratio), the output [resolution], the frame rate, and the video and
 * audio bitrates in kbps.
 */
data class StreamQualityParams(
    val nativeResolution: Size = DEFAULT_RESOLUTION.dimensions,
    val resolution: VideoResolution = DEFAULT_RESOLUTION,
    val frameRate: Int = DEFAULT_FRAME_RATE,
    val bitrate: Int = DEFAULT_BITRATE,
    val audioBitrate: Int = bitrate
) : Parcelable {

    /**
     * The lower rate (kbps) an adaptive stream may settle at: the measured ingest rate when it is
     * below [bitrate] (kept in [audioBitrate] by the quality helper), else [bitrate].
     */
    val initialBitrate: Int
        get() = audioBitrate

    /**
     * Resolution and frame rate, e.g. "720p, 30 fps".
     */
    fun toSummaryString(context: Context): String =
        context.getString(R.string.stream_quality_summary, context.getString(resolution.displayName), frameRate)

    /**
     * Resolution, frame rate and video bitrate, for custom settings.
     */
    fun toDetailedSummaryString(context: Context): String =
        context.getString(
            R.string.stream_quality_detailed_summary,
            context.getString(resolution.displayName),
            frameRate,
            bitrate
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(nativeResolution.width)
        dest.writeInt(nativeResolution.height)
        dest.writeString(resolution.name)
        dest.writeInt(frameRate)
        dest.writeInt(bitrate)
        dest.writeInt(audioBitrate)
    }

    companion object CREATOR : Parcelable.Creator<StreamQualityParams> {
        private val DEFAULT_RESOLUTION = VideoResolution.RESOLUTION_720P
        private const val DEFAULT_FRAME_RATE = 30
        private const val DEFAULT_BITRATE = 3000

        override fun createFromParcel(parcel: Parcel): StreamQualityParams {
            return StreamQualityParams(
                Size(parcel.readInt(), parcel.readInt()),
                VideoResolution.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StreamQualityParams?> = arrayOfNulls(size)
    }
}
