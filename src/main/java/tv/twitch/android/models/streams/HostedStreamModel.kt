/*
 * Models a channel that is hosting another stream. The hosting channel supplies the id, name, logo
 * and display name, while game, title, preview, viewer count and target id are read through from
 * the nested hostedStream. When hostedStream is null, those read-through values fall back to an
 * empty string or 0. writeToParcel and createFromParcel must stay in the same field order, so a
 * change to one needs the same change to the other.
 */
package tv.twitch.android.models.streams

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.tags.Tag

@SuppressLint("ParcelCreator")
data class HostedStreamModel @JvmOverloads constructor(
    override var channelId: Int = 0,
    var name: String? = null,
    override var channelLogoURL: String? = null,
    var displayName: String? = null,
    var hostedStream: StreamModel? = null,
    override val tags: List<Tag> = emptyList(),
    var trackingId: String = UUID.randomUUID().toString()
) : StreamModelBase() {

    // Captured at construction; later changes to displayName do not affect it
    override val channelDisplayName: String? = displayName

    /**
     * Channel id of the hosted target, or 0 when nothing is being hosted.
     */
    val targetId: Int
        get() = hostedStream?.channelId ?: 0

    val targetChannelName: String?
        get() = hostedStream?.channelName

    override val channelName: String
        get() = name ?: ""

    override val game: String?
        get() = hostedStream?.game

    override val gameId: String?
        get() = hostedStream?.gameId

    override val gameDisplayName: String?
        get() = hostedStream?.gameDisplayName

    override val broadcastTitle: String
        get() = hostedStream?.title ?: ""

    override val previewImageURL: String
        get() = hostedStream?.previewImageURL ?: ""

    override val isEncrypted: Boolean
        get() = false

    override val streamType: StreamType
        get() = StreamType.HOSTED

    override val viewerCount: Int
        get() = hostedStream?.viewerCount ?: 0

    /**
     * The id, name and display name come from the hosting channel, but the logo and tags come from
     * the target stream. trackingId falls back to a new random UUID, so two models built from the
     * same inputs still differ.
     */
    constructor(hostingChannel: ChannelInfo, targetModel: StreamModel) : this(
        channelId = hostingChannel.id,
        name = hostingChannel.name,
        channelLogoURL = targetModel.channelLogoURL,
        displayName = hostingChannel.displayName,
        hostedStream = targetModel,
        tags = targetModel.tags
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(channelId)
        out.writeString(name)
        out.writeString(channelLogoURL)
        out.writeString(displayName)
        // A 1/0 presence flag goes before the nested stream so the reader knows whether
        // StreamModel fields follow. A null stream writes only the 0.
        hostedStream?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // The count comes first so the reader knows how many parcelables to read. For example, two
        // tags write 2 followed by two tag parcelables.
        out.writeInt(tags.size)
        for (tag in tags) {
            out.writeParcelable(tag, flags)
        }
        out.writeString(trackingId)
    }

    companion object CREATOR : Parcelable.Creator<HostedStreamModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HostedStreamModel {
            val channelId = parcel.readInt()
            val name = parcel.readString()
            val channelLogoURL = parcel.readString()
            val displayName = parcel.readString()

            // A flag of 0 means the nested stream was null and nothing else was written for it.
            // Any other value means the StreamModel's fields come next.
            val hostedStream = if (parcel.readInt() == 0) null else parcelableCreator<StreamModel>().createFromParcel(parcel)

            val tagsSize = parcel.readInt()
            val tags = ArrayList<Tag?>(tagsSize)
            for (i in 0 until tagsSize) {
                tags.add(parcel.readParcelable<Tag>(HostedStreamModel::class.java.classLoader))
            }

            // The property is non-null and is always written last, so a null here means the parcel
            // is out of step with writeToParcel. In that case the !! throws.
            val trackingId = parcel.readString()!!

            return HostedStreamModel(channelId, name, channelLogoURL, displayName, hostedStream, tags as List<Tag>, trackingId)
        }

        override fun newArray(size: Int): Array<HostedStreamModel?> {
            return arrayOfNulls(size)
        }
    }
}
