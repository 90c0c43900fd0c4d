/*
 * Wraps a game for onboarding selection by adding a mutable selected flag to fields copied from a
 * GameModel. The wrapper writes itself to a Parcel and is rebuilt through CREATOR, which must read
 * the fields in the same order writeToParcel writes them.
 */
package tv.twitch.android.models.onboarding

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.models.GameModel

@SuppressLint("ParcelCreator")
data class OnboardingGameWrapper(
    var isSelected: Boolean = false,
    val id: Long = 0,
    val name: String = "",
    val coverUrl: String? = null,
    val displayName: String = ""
) : Parcelable {
    /**
     * Every game converted from a GameModel starts unselected, and coverUrl takes the model's box
     * art URL.
     */
    constructor(gameModel: GameModel) : this(
        isSelected = false,
        id = gameModel.id,
        name = gameModel.name,
        coverUrl = gameModel.boxArtUrl,
        displayName = gameModel.displayName
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero value as true.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeLong(id)
        out.writeString(name)
        out.writeString(coverUrl)
        out.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingGameWrapper> = object : Parcelable.Creator<OnboardingGameWrapper> {
            override fun createFromParcel(source: Parcel): OnboardingGameWrapper {
                return OnboardingGameWrapper(
                    isSelected = source.readInt() != 0,
                    id = source.readLong(),
                    name = source.readString()!!,
                    coverUrl = source.readString(),
                    displayName = source.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<OnboardingGameWrapper>(size)
        }
    }
}
