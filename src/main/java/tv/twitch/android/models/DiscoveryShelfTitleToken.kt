/*
 * Models a discovery shelf title as a closed set of token kinds, each of which can be written to
 * and rebuilt from an Android Parcel. Each subclass writes its fields in a fixed order in
 * writeToParcel, and its Creator reads them back in that same order, so the two must always change
 * together. The companion's static CREATOR field exposes each Creator under the name the framework
 * looks up.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tv.twitch.android.models.base.GameModelBase

@Keep
sealed class DiscoveryShelfTitleToken : Parcelable {

    /**
     * The lint warning about a missing creator is suppressed here and on every token, because the
     * companion's JvmField CREATOR fills that role.
     */
    @SuppressLint("ParcelCreator")
    data class CategoryToken(val game: GameModelBase) : DiscoveryShelfTitleToken() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The game is written with its class name, so reading it back needs a class loader
            // that can find that class; the !! below throws if a null was read.
            dest.writeParcelable(game, flags)
        }

        class Creator : Parcelable.Creator<CategoryToken> {
            override fun createFromParcel(parcel: Parcel): CategoryToken {
                return CategoryToken(parcel.readParcelable(CategoryToken::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<CategoryToken?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CategoryToken> = Creator()
        }
    }

    @SuppressLint("ParcelCreator")
    data class TextToken(
        val hasEmphasis: Boolean,
        val location: TokenLocation,
        val text: String
    ) : DiscoveryShelfTitleToken() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Boolean is stored as an Int, and the reader treats any nonzero value as true.
            dest.writeInt(if (hasEmphasis) 1 else 0)
            // The enum is stored by its name, so TokenLocation.valueOf throws
            // IllegalArgumentException if the name matches no constant.
            dest.writeString(location.name)
            dest.writeString(text)
        }

        class Creator : Parcelable.Creator<TextToken> {
            override fun createFromParcel(parcel: Parcel): TextToken {
                // The reads follow the write order: the emphasis Int, then the location name, then
                // the text.
                return TextToken(
                    parcel.readInt() != 0,
                    TokenLocation.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TextToken?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextToken> = Creator()
        }
    }

    @SuppressLint("ParcelCreator")
    data class UserToken(val id: Int, val login: String?, val displayName: String) : DiscoveryShelfTitleToken() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            // The login may be null; writeString stores the null and readString returns it, so
            // only displayName is forced non-null when read.
            dest.writeString(login)
            dest.writeString(displayName)
        }

        class Creator : Parcelable.Creator<UserToken> {
            override fun createFromParcel(parcel: Parcel): UserToken {
                return UserToken(parcel.readInt(), parcel.readString(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UserToken?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserToken> = Creator()
        }
    }

    @SuppressLint("ParcelCreator")
    data class DateToken(val date: String) : DiscoveryShelfTitleToken() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The date is carried as a raw string and is not parsed or checked here.
            dest.writeString(date)
        }

        class Creator : Parcelable.Creator<DateToken> {
            override fun createFromParcel(parcel: Parcel): DateToken {
                return DateToken(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DateToken?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateToken> = Creator()
        }
    }

    @SuppressLint("ParcelCreator")
    data class IntegerToken(val value: Int) : DiscoveryShelfTitleToken() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value)
        }

        class Creator : Parcelable.Creator<IntegerToken> {
            override fun createFromParcel(parcel: Parcel): IntegerToken {
                return IntegerToken(parcel.readInt())
            }

            override fun newArray(size: Int): Array<IntegerToken?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IntegerToken> = Creator()
        }
    }

    /**
     * The constant names are the serialized form used by TextToken, so renaming one breaks valueOf
     * for any parcel that holds the old name.
     */
    enum class TokenLocation {
        NO_LINK, CATEGORIES_DIRECTORY, STREAMS_DIRECTORY, UNKNOWN
    }
}
