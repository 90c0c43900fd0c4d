/*
 * Carries an account's profile fields and, as a ChannelInfo, its channel fields, and moves them
 * through a Parcel. writeToParcel puts the thirteen constructor values in declaration order, with
 * booleans as 1 or 0. CREATOR reads them back in that order and turns any nonzero int into true.
 * emailVerified is the only mutable field, so it can be updated on an existing instance.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tv.twitch.android.models.channel.ChannelInfo

/**
 * A user account as the API describes it. emailVerified is known only for the logged-in user.
 * A user is also a channel; the user query carries no partner status or current game, so those
 * stay at their defaults unless given.
 */
@SuppressLint("ParcelCreator")
@Keep
data class UserModel(
    override val id: Int,
    override val name: String,
    override val displayName: String,
    val description: String? = null,
    val profileImageUrl: String = "",
    val offlineImageUrl: String = "",
    val userType: String = "user",
    val createdAt: String? = null,
    val hasTurbo: Boolean = false,
    val profileColor: String? = null,
    var emailVerified: Boolean = false,
    override val game: String? = null,
    override val isPartner: Boolean = false
) : ChannelInfo {

    /**
     * Same value as profileImageUrl under another name; no separate field is stored.
     */
    val logoURL: String
        get() = profileImageUrl

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(displayName)
        out.writeString(description)
        out.writeString(profileImageUrl)
        out.writeString(offlineImageUrl)
        out.writeString(userType)
        out.writeString(createdAt)
        // Each flag is written as an int, 1 for true, so the reader must read an int in this same
        // slot.
        out.writeInt(if (hasTurbo) 1 else 0)
        out.writeString(profileColor)
        out.writeInt(if (emailVerified) 1 else 0)
        out.writeString(game)
        out.writeInt(if (isPartner) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserModel> = object : Parcelable.Creator<UserModel> {
            // A null string read back falls back to "" for the non-null fields and to "user" for
            // userType; writeToParcel never writes null for those, so these fallbacks are not
            // reached on its output.
            override fun createFromParcel(parcel: Parcel): UserModel = UserModel(
                id = parcel.readInt(),
                name = parcel.readString() ?: "",
                displayName = parcel.readString() ?: "",
                description = parcel.readString(),
                profileImageUrl = parcel.readString() ?: "",
                offlineImageUrl = parcel.readString() ?: "",
                userType = parcel.readString() ?: "user",
                createdAt = parcel.readString(),
                hasTurbo = parcel.readInt() != 0,
                profileColor = parcel.readString(),
                emailVerified = parcel.readInt() != 0,
                game = parcel.readString(),
                isPartner = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<UserModel?> = arrayOfNulls(size)
        }
    }
}
