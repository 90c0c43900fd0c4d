/*
 * Describes how an esports category screen is opened: from a deep link with only an id and game
 * name, or internally with a title, an optional subtitle and box art. Each case writes its fields
 * to a Parcel and reads them back in the same order through its nested Creator. That Creator is
 * exposed as the static CREATOR field that Android's Parcelable handling looks up.
 */
package tv.twitch.android.models.esports

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

sealed class EsportsCategoryLauncherModel : Parcelable {
    abstract val categoryId: String
    abstract val gameName: String
    abstract val title: CharSequence?

    @SuppressLint("ParcelCreator")
    data class FromDeepLink(
        override val categoryId: String,
        override val gameName: String
    ) : EsportsCategoryLauncherModel() {
        // A deep link carries no title, so the game name serves as one.
        override val title: CharSequence
            get() = gameName

        override fun describeContents() = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) {
            // This write order must match the read order in Creator.createFromParcel.
            out.writeString(categoryId)
            out.writeString(gameName)
        }

        class Creator : Parcelable.Creator<FromDeepLink> {
            /**
             * The !! assertions hold because writeToParcel only writes the two non-null strings.
             */
            override fun createFromParcel(parcel: Parcel) =
                FromDeepLink(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<FromDeepLink>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FromDeepLink> = Creator()
        }
    }

    @SuppressLint("ParcelCreator")
    data class FromInternal(
        override val categoryId: String,
        override val gameName: String,
        override val title: CharSequence,
        val subtitle: CharSequence? = null,
        val boxArtUrl: String? = null
    ) : EsportsCategoryLauncherModel() {
        override fun describeContents() = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) {
            out.writeString(categoryId)
            out.writeString(gameName)
            // TextUtils keeps supported spans on the CharSequence, and a null subtitle reads back
            // as null.
            TextUtils.writeToParcel(title, out, flags)
            TextUtils.writeToParcel(subtitle, out, flags)
            out.writeString(boxArtUrl)
        }

        class Creator : Parcelable.Creator<FromInternal> {
            /**
             * The fields are read as id, game name, title, subtitle and box art URL. Only title
             * among the CharSequences is asserted non-null.
             */
            override fun createFromParcel(parcel: Parcel) =
                FromInternal(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<FromInternal>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FromInternal> = Creator()
        }
    }
}
