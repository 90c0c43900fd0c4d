/*
 * Defines the browse navigation tags as a tree in which each tag passes its parent tag and a name
 * to NavTag. Browse is the root under a null parent, Games and Popular sit beneath it, Top sits
 * under Games, and Localized and Profile sit under Popular. None of them declares its own fields,
 * so every writeToParcel writes the single int 1 and every CREATOR reads that int back and
 * discards it. Classes unparcel to a new instance, while objects unparcel to themselves.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
class Browse: NavTag(null, "browse"), NavRoot {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Browse> {
            override fun createFromParcel(source: Parcel): Browse {
                // Consumes the int that writeToParcel wrote, keeping reads aligned with writes;
                // the value is never checked.
                source.readInt()
                return Browse()
            }
            override fun newArray(size: Int): Array<Browse?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Constructing Games also constructs a new Browse as its parent, so each instance has its own
     * parent chain.
     */
    @SuppressLint("ParcelCreator")
    class Games: NavTag(Browse(), "games") {
        @Keep
        object Top: NavTag(Games(), "top-games") {
            @JvmField val CREATOR = object : Parcelable.Creator<Top> {
                override fun createFromParcel(source: Parcel): Top {
                    source.readInt()
                    // Returning the object itself means unparcelling yields the same Top instance
                    // rather than a copy.
                    return this@Top
                }
                override fun newArray(size: Int): Array<Top?> = arrayOfNulls(size)
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Games> {
                override fun createFromParcel(source: Parcel): Games {
                    source.readInt()
                    return Games()
                }
                override fun newArray(size: Int): Array<Games?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Popular follows the Games pattern but has two singleton children, Localized and Profile.
     */
    @SuppressLint("ParcelCreator")
    class Popular: NavTag(Browse(), "popular") {
        @Keep
        @SuppressLint("ParcelCreator")
        object Localized: NavTag(Popular(), "localized") {
            @JvmField val CREATOR = object : Parcelable.Creator<Localized> {
                override fun createFromParcel(source: Parcel): Localized {
                    source.readInt()
                    return this@Localized
                }
                override fun newArray(size: Int): Array<Localized?> = arrayOfNulls(size)
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        @Keep
        @SuppressLint("ParcelCreator")
        object Profile: NavTag(Popular(), "profile") {
            @JvmField val CREATOR = object : Parcelable.Creator<Profile> {
                override fun createFromParcel(source: Parcel): Profile {
                    source.readInt()
                    return this@Profile
                }
                override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Popular> {
                override fun createFromParcel(source: Parcel): Popular {
                    source.readInt()
                    return Popular()
                }
                override fun newArray(size: Int): Array<Popular?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
