/*
 * Carries three optional analytics strings across Android parcels. It writes them in a fixed
 * order, and the nested creator reads them back in that same order.
 */
package tv.twitch.android.models.analytics

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/*
* Analytics data for video playback kept as its own parcelable unit.
* toBundle puts it in a new Bundle with the key "parcelablevideoPlayArgsBundle".
*/
@Keep
@SuppressLint("ParcelCreator")
data class VideoPlayArgBundle(val rowName:String? = null, val searchSessionId : String? = null, val searchQueryId : String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel; swapping any two lines
     * silently exchanges their values on the receiving side.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(rowName)
        out.writeString(searchSessionId)
        out.writeString(searchQueryId)
    }

    class Creator : Parcelable.Creator<VideoPlayArgBundle> {
        override fun createFromParcel(source: Parcel): VideoPlayArgBundle {
            return VideoPlayArgBundle(source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<VideoPlayArgBundle?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayArgBundle> = Creator()
    }
}
