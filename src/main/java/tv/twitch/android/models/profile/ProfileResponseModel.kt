/*
 * Models a profile response in two forms, each exposing a channel and a profile card and each
 * parcelled field by field. The theatre form adds an optional Playable, written first, so its
 * reader must take that before the channel and card. Each CREATOR reads fields in exactly the
 * order its writeToParcel wrote them, so reordering one side breaks the other.
 */
package tv.twitch.android.models.profile

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.models.Playable
import tv.twitch.android.models.channel.ChannelModel

/**
 * Sealed, so a when over the two response kinds can be exhaustive.
 */
sealed class ProfileResponseModel : Parcelable {
    abstract val channelModel: ChannelModel
    abstract val profileCardResponse: ProfileCardResponse

    @SuppressLint("ParcelCreator")
    data class DefaultProfileResponse(
        override val channelModel: ChannelModel,
        override val profileCardResponse: ProfileCardResponse
    ) : ProfileResponseModel() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Channel then card; the CREATOR below reads them in this same order.
            channelModel.writeToParcel(out, flags)
            profileCardResponse.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DefaultProfileResponse> = object : Parcelable.Creator<DefaultProfileResponse> {
                override fun createFromParcel(parcel: Parcel) =
                    DefaultProfileResponse(
                        ChannelModel.CREATOR.createFromParcel(parcel),
                        ProfileCardResponse.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<DefaultProfileResponse?> = arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    data class TheatreProfileResponse(
        val playable: Playable?,
        override val channelModel: ChannelModel,
        override val profileCardResponse: ProfileCardResponse
    ) : ProfileResponseModel() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable records the concrete class name along with the data, so any Playable
            // subtype, or null, can be restored.
            out.writeParcelable(playable, flags)
            channelModel.writeToParcel(out, flags)
            profileCardResponse.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TheatreProfileResponse> = object : Parcelable.Creator<TheatreProfileResponse> {
                // The TheatreProfileResponse class loader is used to resolve the Playable's
                // concrete class, and a null written earlier comes back as null.
                override fun createFromParcel(parcel: Parcel) =
                    TheatreProfileResponse(
                        parcel.readParcelable<Playable>(TheatreProfileResponse::class.java.classLoader),
                        ChannelModel.CREATOR.createFromParcel(parcel),
                        ProfileCardResponse.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<TheatreProfileResponse?> = arrayOfNulls(size)
            }
        }
    }
}
