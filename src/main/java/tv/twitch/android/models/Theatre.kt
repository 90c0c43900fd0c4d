/*
 * Defines the player-screen navigation root and seven tags beneath it, each nested tag built with
 * its own new Theatre as parent. Every tag parcels the same way: writeToParcel puts a single int,
 * and the matching CREATOR reads that int back and ignores it. Theatre is a class, so unparceling
 * it yields a new instance.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Root of the paths that start in the player screen. Each nested tag is a singleton with Theatre as
 * its parent, so it survives a parcel round trip as the same object.
 */
@SuppressLint("ParcelCreator")
@Keep
class Theatre : NavTag(null, "theatre"), NavRoot {
    /**
     * The int is a placeholder whose value is never used; CREATOR reads exactly one int back, so
     * this must stay a single write for whatever follows in the parcel to line up.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Theatre> = object : Parcelable.Creator<Theatre> {
            // Consumes the placeholder and builds a new Theatre; no state is carried over, since
            // none is written.
            override fun createFromParcel(parcel: Parcel): Theatre {
                parcel.readInt()
                return Theatre()
            }

            // All slots start null.
            override fun newArray(size: Int): Array<Theatre?> = arrayOfNulls(size)
        }
    }

    /**
     * Constructing this object creates a separate Theatre as its parent, which is not the instance
     * any caller holds.
     */
    @SuppressLint("ParcelCreator")
    @Keep
    object Chat : NavTag(Theatre(), "chat") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Chat> = object : Parcelable.Creator<Chat> {
            // Reads and drops the placeholder, then returns the single Chat object rather than a
            // copy.
            override fun createFromParcel(parcel: Parcel): Chat {
                parcel.readInt()
                return Chat
            }

            override fun newArray(size: Int): Array<Chat?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object ClipVod : NavTag(Theatre(), "clip_vod") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ClipVod> = object : Parcelable.Creator<ClipVod> {
            override fun createFromParcel(parcel: Parcel): ClipVod {
                parcel.readInt()
                return ClipVod
            }

            override fun newArray(size: Int): Array<ClipVod?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object ClipsRec : NavTag(Theatre(), "clips_rec") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ClipsRec> = object : Parcelable.Creator<ClipsRec> {
            override fun createFromParcel(parcel: Parcel): ClipsRec {
                parcel.readInt()
                return ClipsRec
            }

            override fun newArray(size: Int): Array<ClipsRec?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Hosting : NavTag(Theatre(), "hosting") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Hosting> = object : Parcelable.Creator<Hosting> {
            // Returning the object keeps Hosting a single instance after unparceling.
            override fun createFromParcel(parcel: Parcel): Hosting {
                parcel.readInt()
                return Hosting
            }

            override fun newArray(size: Int): Array<Hosting?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Profile : NavTag(Theatre(), "profile") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                parcel.readInt()
                return Profile
            }

            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Raid : NavTag(Theatre(), "raid") {
        /**
         * This must stay a single writeInt to match the one readInt in the creator below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Raid> = object : Parcelable.Creator<Raid> {
            override fun createFromParcel(parcel: Parcel): Raid {
                parcel.readInt()
                return Raid
            }

            override fun newArray(size: Int): Array<Raid?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object WatchParty : NavTag(Theatre(), "watch_party") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WatchParty> = object : Parcelable.Creator<WatchParty> {
            override fun createFromParcel(parcel: Parcel): WatchParty {
                parcel.readInt()
                return WatchParty
            }

            override fun newArray(size: Int): Array<WatchParty?> = arrayOfNulls(size)
        }
    }
}
