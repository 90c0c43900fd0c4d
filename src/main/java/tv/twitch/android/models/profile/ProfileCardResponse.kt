/*
 * Carries a profile card's social links, hero preset and optional color, and writes them to a
 * Parcel by hand in a fixed order. The CREATOR reads them back in that same order.
 */
package tv.twitch.android.models.profile

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ProfileCardResponse(
    val mediaLinks: List<SocialMediaLink> = listOf(),
    val heroPreset: HeroPreset,
    val creatorColorInt: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many SocialMediaLink entries follow.
        out.writeInt(mediaLinks.size)
        mediaLinks.forEach { it.writeToParcel(out, flags) }
        // The enum is stored by name, and HeroPreset.valueOf on the reading side throws if no
        // constant matches it.
        out.writeString(heroPreset.name)
        // A presence flag precedes the optional color value
        if (creatorColorInt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(creatorColorInt)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileCardResponse> = object : Parcelable.Creator<ProfileCardResponse> {
            // Reads in write order: count then links, preset name, then the presence flag; a flag
            // of 0 yields a null color and skips the second int read.
            override fun createFromParcel(parcel: Parcel): ProfileCardResponse =
                ProfileCardResponse(
                    mutableListOf<SocialMediaLink>().also { list ->
                        repeat(parcel.readInt()) { list.add(SocialMediaLink.CREATOR.createFromParcel(parcel)) }
                    },
                    HeroPreset.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

            override fun newArray(size: Int): Array<ProfileCardResponse?> = arrayOfNulls(size)
        }
    }
}
