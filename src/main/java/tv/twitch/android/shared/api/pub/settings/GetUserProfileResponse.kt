/*
 * Holds a user model, hero preset and optional creator color, and turns them into a Parcel and
 * back by hand. writeToParcel writes the user model, then the preset name, then a presence flag
 * and, if set, the color. Creator.createFromParcel reads them back in that same order, so both
 * methods must change together. equals, hashCode and toString cover all three fields, as a data
 * class would.
 */
package tv.twitch.android.shared.api.pub.settings

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.models.UserModel
import tv.twitch.android.models.profile.HeroPreset

@SuppressLint("ParcelCreator")
class GetUserProfileResponse(
    val userModel: UserModel,
    val heroPreset: HeroPreset,
    val creatorColorInt: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(userModel, flags)
        // The preset is stored by its enum constant name, so renaming a constant makes older
        // parcels fail in HeroPreset.valueOf on read.
        out.writeString(heroPreset.name)
        // A presence flag precedes the optional color value
        creatorColorInt?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<GetUserProfileResponse> {

        /**
         * The reads mirror writeToParcel in order; a missing user model or preset name throws at
         * the !! assertions.
         */
        override fun createFromParcel(parcel: Parcel) = GetUserProfileResponse(
            userModel = parcel.readParcelable<UserModel>(GetUserProfileResponse::class.java.classLoader)!!,
            heroPreset = HeroPreset.valueOf(parcel.readString()!!),
            creatorColorInt = if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int): Array<GetUserProfileResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetUserProfileResponse) return false

        if (userModel != other.userModel) return false
        if (heroPreset != other.heroPreset) return false
        if (creatorColorInt != other.creatorColorInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userModel.hashCode()
        result = 31 * result + heroPreset.hashCode()
        result = 31 * result + (creatorColorInt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetUserProfileResponse(userModel=$userModel, heroPreset=$heroPreset, creatorColorInt=$creatorColorInt)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetUserProfileResponse> = Creator()
    }
}
