/*
 * Carries the channel, category, title, language and archive choice for starting a broadcast,
 * flattened into a Parcel field by field and rebuilt in the same order.
 */
package tv.twitch.android.app.broadcast

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class StartBroadcastParams(
    val channelId: Int,
    val categoryName: String,
    val title: String,
    val broadcastLanguage: String,
    val shouldArchiveVods: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(channelId)
        dest.writeString(categoryName)
        dest.writeString(title)
        dest.writeString(broadcastLanguage)
        // The nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and
        // false writes 1 then 0.
        shouldArchiveVods?.let {
            dest.writeInt(1)
            dest.writeInt(if(it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<StartBroadcastParams> {
        override fun createFromParcel(parcel: Parcel): StartBroadcastParams {
            // The non-null assertions hold because writeToParcel only writes the three non-null
            // strings. The last argument reads the presence flag before reading the value.
            return StartBroadcastParams(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt() != 0) (parcel.readInt() != 0) else null
            )
        }

        override fun newArray(size: Int): Array<StartBroadcastParams?> {
            return arrayOfNulls(size)
        }
    }
}
