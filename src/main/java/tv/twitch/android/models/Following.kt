/*
 * Defines a small tree of navigation tags: Following at the root, Channels nested under it, and
 * six singleton tags nested under Channels. Each nested tag passes an instance of its enclosing
 * tag, plus a string, to the NavTag constructor. None of these types holds data of its own, so
 * writeToParcel writes only a single int 1. Each CREATOR reads that int back only to move the
 * parcel forward, then returns a new instance (Following, Channels) or the existing singleton
 * object. Reads and writes must stay paired one int each, or values parcelled after a tag would be
 * read from the wrong position.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
class Following : NavTag(null, "following"), NavRoot {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Following> =
            object : Parcelable.Creator<Following> {
                override fun createFromParcel(parcel: Parcel): Following {
                    // The value is discarded; reading it keeps the parcel position in step with
                    // the one int that writeToParcel wrote.
                    parcel.readInt()
                    return Following()
                }

                override fun newArray(size: Int): Array<Following?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Writes a fixed marker rather than any state, since createFromParcel always rebuilds a fresh
     * default Following.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Each time a Channels is created, it builds a new Following for its constructor argument, so
     * instances are not shared between tags.
     */
    @SuppressLint("ParcelCreator")
    class Channels : NavTag(Following(), "channels") {
        /**
         * Games is a singleton whose constructor argument is a Channels created once, when the
         * object is initialised.
         */
        @Keep
        @SuppressLint("ParcelCreator")
        object Games : NavTag(Channels(), "games") {
            @JvmField
            val CREATOR: Parcelable.Creator<Games> =
                object : Parcelable.Creator<Games> {
                    override fun createFromParcel(parcel: Parcel): Games {
                        parcel.readInt()
                        // Returns the same object instead of a copy, so identity comparisons
                        // against Games still hold after a round trip through a parcel.
                        return Games
                    }

                    override fun newArray(size: Int): Array<Games?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }

        @Keep
        @SuppressLint("ParcelCreator")
        object Hosting : NavTag(Channels(), "hosting") {
            @JvmField
            val CREATOR: Parcelable.Creator<Hosting> =
                object : Parcelable.Creator<Hosting> {
                    override fun createFromParcel(parcel: Parcel): Hosting {
                        parcel.readInt()
                        return Hosting
                    }

                    override fun newArray(size: Int): Array<Hosting?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }

        @Keep
        @SuppressLint("ParcelCreator")
        object Online : NavTag(Channels(), "online") {
            @JvmField
            val CREATOR: Parcelable.Creator<Online> =
                object : Parcelable.Creator<Online> {
                    override fun createFromParcel(parcel: Parcel): Online {
                        parcel.readInt()
                        return Online
                    }

                    override fun newArray(size: Int): Array<Online?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }

        @Keep
        @SuppressLint("ParcelCreator")
        object Profile : NavTag(Channels(), "profile") {
            @JvmField
            val CREATOR: Parcelable.Creator<Profile> =
                object : Parcelable.Creator<Profile> {
                    override fun createFromParcel(parcel: Parcel): Profile {
                        parcel.readInt()
                        return Profile
                    }

                    override fun newArray(size: Int): Array<Profile?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }

        /**
         * The string passed to NavTag is hyphenated, so it differs from the object's Kotlin name.
         */
        @Keep
        @SuppressLint("ParcelCreator")
        object ContinueWatching : NavTag(Channels(), "continue-watching") {
            @JvmField
            val CREATOR: Parcelable.Creator<ContinueWatching> =
                object : Parcelable.Creator<ContinueWatching> {
                    override fun createFromParcel(parcel: Parcel): ContinueWatching {
                        parcel.readInt()
                        return ContinueWatching
                    }

                    override fun newArray(size: Int): Array<ContinueWatching?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }

        @Keep
        @SuppressLint("ParcelCreator")
        object LiveRecs : NavTag(Channels(), "live-recs") {
            @JvmField
            val CREATOR: Parcelable.Creator<LiveRecs> =
                object : Parcelable.Creator<LiveRecs> {
                    override fun createFromParcel(parcel: Parcel): LiveRecs {
                        parcel.readInt()
                        return LiveRecs
                    }

                    override fun newArray(size: Int): Array<LiveRecs?> {
                        return arrayOfNulls(size)
                    }
                }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }
        }

        /**
         * Declared in the companion so that Channels.CREATOR is a static field of Channels itself,
         * separate from the creators of the objects nested inside it.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Channels> =
                object : Parcelable.Creator<Channels> {
                    override fun createFromParcel(parcel: Parcel): Channels {
                        parcel.readInt()
                        // Returns a fresh Channels, which in turn builds a fresh Following,
                        // because Channels is a class and not an object.
                        return Channels()
                    }

                    override fun newArray(size: Int): Array<Channels?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * Uses the same single-int form as the other tags in this tree, matched by the readInt in
         * the creator above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
