package tv.twitch.android.app.broadcast.ingest

import android.os.Parcel
import android.os.Parcelable

/**
 * An ingest server a broadcast can be sent to. [serverUrl] is a template that holds the
 * "{stream_key}" placeholder where the stream key goes.
 */
data class IngestServerModel(
    val serverId: Int,
    val serverName: String,
    val priority: Int,
    val serverUrl: String
) : Parcelable {

    /**
     * The server URL with the stream key placeholder removed, the endpoint the stream key is
     * sent to separately.
     */
    val serverUrlWithoutStreamKey: String
        get() = serverUrl.replace(STREAM_KEY_PLACEHOLDER, "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serverId)
        parcel.writeString(serverName)
        parcel.writeInt(priority)
        parcel.writeString(serverUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val STREAM_KEY_PLACEHOLDER = "{stream_key}"

        @JvmField
        val CREATOR: Parcelable.Creator<IngestServerModel> = object : Parcelable.Creator<IngestServerModel> {
            override fun createFromParcel(parcel: Parcel): IngestServerModel =
                IngestServerModel(
                    serverId = parcel.readInt(),
                    serverName = parcel.readString().orEmpty(),
                    priority = parcel.readInt(),
                    serverUrl = parcel.readString().orEmpty()
                )

            override fun newArray(size: Int): Array<IngestServerModel?> = arrayOfNulls(size)
        }
    }
}
