/*
 * Defines a "profile" navigation tag with six singleton child tags: live, clips, chat, videos,
 * home and schedule. Each child's parent is a fresh Profile instance. Every type here is
 * Parcelable in the same one-int format: writeToParcel writes 1, and the matching Creator reads
 * and discards that int before returning a new Profile or the singleton. Because writer and reader
 * move the parcel by the same four bytes, a tag can sit inside a larger parcel without shifting
 * the fields after it.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * SuppressLint silences the lint check on the CREATOR, which lives in the companion object. Keep
 * stops code shrinking from removing or renaming the class, which unparceling looks up by name.
 */
@SuppressLint("ParcelCreator")
@Keep
class Profile : NavTag(null, "profile"), NavIntermediateStep {

    /**
     * The written 1 carries no state; it exists only to be consumed by Creator.createFromParcel,
     * so the writer and reader must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, the form the Android framework looks
         * up when it recreates a Profile from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }

    class Creator : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            // Only advances the read position; the value is ignored, so any int is accepted here.
            parcel.readInt()
            return Profile()
        }

        override fun newArray(size: Int): Array<Profile?> {
            // Returns an all-null array of the requested size for the framework to fill; a size of
            // 0 gives an empty array.
            return arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Live : NavTag(Profile(), "live") {
        @JvmField
        val CREATOR: Parcelable.Creator<Live> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Live> {
            override fun createFromParcel(parcel: Parcel): Live {
                parcel.readInt()
                // Returning the object instead of a new instance keeps identity, so an unparceled
                // Live is the same reference as Profile.Live.
                return Live
            }

            override fun newArray(size: Int): Array<Live?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Clips : NavTag(Profile(), "clips") {
        @JvmField
        val CREATOR: Parcelable.Creator<Clips> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Clips> {
            override fun createFromParcel(parcel: Parcel): Clips {
                parcel.readInt()
                return Clips
            }

            override fun newArray(size: Int): Array<Clips?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Chat : NavTag(Profile(), "chat") {
        @JvmField
        val CREATOR: Parcelable.Creator<Chat> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Chat> {
            override fun createFromParcel(parcel: Parcel): Chat {
                parcel.readInt()
                return Chat
            }

            override fun newArray(size: Int): Array<Chat?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Videos : NavTag(Profile(), "videos") {
        @JvmField
        val CREATOR: Parcelable.Creator<Videos> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Videos> {
            override fun createFromParcel(parcel: Parcel): Videos {
                parcel.readInt()
                return Videos
            }

            override fun newArray(size: Int): Array<Videos?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Home : NavTag(Profile(), "home") {
        @JvmField
        val CREATOR: Parcelable.Creator<Home> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Home> {
            override fun createFromParcel(parcel: Parcel): Home {
                parcel.readInt()
                return Home
            }

            override fun newArray(size: Int): Array<Home?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Schedule : NavTag(Profile(), "schedule") {
        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<Schedule> {
            override fun createFromParcel(parcel: Parcel): Schedule {
                parcel.readInt()
                return Schedule
            }

            override fun newArray(size: Int): Array<Schedule?> {
                return arrayOfNulls(size)
            }
        }
    }
}
