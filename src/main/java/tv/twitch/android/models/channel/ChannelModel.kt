/*
 * Channel model that fills its fields from JSON through the Gson field names and passes them
 * between components as a Parcelable with hand-written encoding. Nullable primitives and the
 * optional metadata are written behind an int presence flag, and the Creator reads every value
 * back in the same order. Ad and software details come from the nested ChannelMetadata through
 * getters that yield null when it is absent.
 */
package tv.twitch.android.models.channel

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tv.twitch.android.models.ResourceRestriction
import tv.twitch.android.models.base.OfflineChannelModelBase
import tv.twitch.android.models.graphql.AdProperties
import tv.twitch.android.models.multistream.MultiStreamTitle

@SuppressLint("ParcelCreator")
@Keep
data class ChannelModel(@SerializedName(value = "_id", alternate = ["id"]) override var id: Int = 0,
                        override var name: String = "",
                        @SerializedName("display_name") override var displayName: String = "",
                        var description: String? = null,
                        override var followers: Int = 0,
                        override var game: String? = null,
                        var gameId: Long? = null,
                        var isMature: Boolean? = null,
                        var logo: String? = null,
                        @SerializedName("partner") override var isPartner: Boolean = false,
                        var isAffiliate: Boolean = false,
                        var profileBanner: String? = null,
                        var views: Int = 0,
                        var multiStreamTitle: MultiStreamTitle? = null,
                        val restriction: ResourceRestriction = ResourceRestriction(null, emptyList()),
                        val lastBroadcastTimeString: String? = null,
                        var channelMetadata: ChannelMetadata? = null) : OfflineChannelModelBase(), ChannelInfo {

    /**
     * The profile image is the logo URL, so both are null together.
     */
    override val profileImageUrl: String? get() {
        return logo
    }

    override val newVideoCount: Int? get() {
        return null
    }

    /**
     * Null when channelMetadata is missing, not only when no age is set.
     */
    val requiredAge: Int?
        get() = channelMetadata?.adProperties?.requiredAge
    val adProperties: AdProperties?
        get() = channelMetadata?.adProperties
    val broadcasterSoftware: String?
        get() = channelMetadata?.broadcasterSoftware

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format that Creator.createFromParcel reads, so a change to one
     * must be mirrored in the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(displayName)
        dest.writeString(description)
        dest.writeInt(followers)
        dest.writeString(game)
        // A nullable Long is written as flag 1 followed by the value, or just flag 0; for example,
        // a null gameId writes only 0 and the reader then skips readLong and returns null.
        gameId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        // Keeps three states: null writes 0, true writes 1 then 1, and false writes 1 then 0.
        isMature?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(logo)
        dest.writeInt(if (isPartner) 1 else 0)
        dest.writeInt(if (isAffiliate) 1 else 0)
        dest.writeString(profileBanner)
        dest.writeInt(views)
        // writeParcelable records the class with the value, so a null title also survives the
        // round trip.
        dest.writeParcelable(multiStreamTitle, flags)
        restriction.writeToParcel(dest, flags)
        dest.writeString(lastBroadcastTimeString)
        // The presence flag lets the reader know whether a nested ChannelMetadata block follows.
        channelMetadata?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<ChannelModel> {
        /**
         * Reads fields in writeToParcel's order, and name and displayName are asserted non-null
         * because the constructor needs Strings.
         */
        override fun createFromParcel(source: Parcel): ChannelModel = ChannelModel(
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString(),
            source.readInt(),
            source.readParcelable(ChannelModel::class.java.classLoader),
            parcelableCreator<ResourceRestriction>().createFromParcel(source),
            source.readString(),
            if (source.readInt() != 0) ChannelMetadata.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<ChannelModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelModel> = Creator()
    }
}
