/*
 * Bundles the settings for a screen-capture broadcast and writes them into a Parcel by delegating
 * to each nested parameter's own parcelling. The fields go in a fixed order that createFromParcel
 * reads back.
 */
package tv.twitch.android.app.broadcast

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.app.broadcast.ingest.IngestServerModel
import tv.twitch.android.app.broadcast.quality.StreamQualityParams

@SuppressLint("ParcelCreator")
data class ScreenCaptureParams(
    val broadcastingParams: StartBroadcastParams,
    val streamQualityParams: StreamQualityParams,
    val selectedIngestServer: IngestServerModel?,
    val recommendedQualityParams: StreamQualityParams
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        broadcastingParams.writeToParcel(dest, flags)
        streamQualityParams.writeToParcel(dest, flags)
        // The optional ingest server is preceded by a presence flag: 1 followed by its data, or
        // just 0 when it is null.
        selectedIngestServer?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        recommendedQualityParams.writeToParcel(dest,flags)
    }

    companion object CREATOR : Parcelable.Creator<ScreenCaptureParams> {
        override fun createFromParcel(parcel: Parcel): ScreenCaptureParams {
            // Arguments are evaluated in order, so they consume the parcel exactly as
            // writeToParcel filled it; reordering either side corrupts every later field.
            return ScreenCaptureParams(
                StartBroadcastParams.CREATOR.createFromParcel(parcel),
                StreamQualityParams.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() != 0) IngestServerModel.CREATOR.createFromParcel(parcel) else null,
                StreamQualityParams.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ScreenCaptureParams?> {
            return arrayOfNulls(size)
        }
    }
}
