package tv.twitch.android.models.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * A link on a user's profile: [text] is the title shown, [url] where it leads.
 */
data class SocialMediaLink(
    val id: String,
    val type: SocialMediaLinkType,
    val text: String,
    val url: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The type is stored by name; the read order in CREATOR must match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
        dest.writeString(text)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialMediaLink> = object : Parcelable.Creator<SocialMediaLink> {
            override fun createFromParcel(source: Parcel): SocialMediaLink = SocialMediaLink(
                source.readString()!!,
                SocialMediaLinkType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<SocialMediaLink?> = arrayOfNulls(size)
        }
    }
}
