/*
 * Defines a navigation tag tree for clips: Clipfinity is the root tag, and seven nested singleton
 * objects are child tags, each passing a fresh Clipfinity instance and a fixed key string to
 * NavTag. No type here holds data of its own, so each writeToParcel writes only the VERSION int,
 * and each Creator reads that int and discards it. Reading Clipfinity back builds a new instance,
 * while every nested Creator hands back its existing object, so nested tags keep reference
 * identity across a parcel round trip.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The root passes null and SUBKEY to NavTag and also implements NavRoot.
 */
@SuppressLint("ParcelCreator")
@Keep
class Clipfinity : NavTag(null, SUBKEY), NavRoot {
    /**
     * Writing exactly one int here requires each matching createFromParcel to read exactly one
     * int, so that any later data in a shared parcel is still read at the right position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(VERSION)
    }

    class Creator : Parcelable.Creator<Clipfinity> {
        override fun createFromParcel(src: Parcel): Clipfinity {
            // The version is only consumed, never compared, so any int value is accepted. The
            // result is a new object each time, so a Clipfinity read from a parcel is a different
            // instance from the one written.
            src.readInt()
            return Clipfinity()
        }

        override fun newArray(size: Int): Array<Clipfinity?> = arrayOfNulls(size)
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object ChannelClipHighLight : NavTag(Clipfinity(), "profile_home") {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelClipHighLight> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(VERSION)
        }

        class Creator : Parcelable.Creator<ChannelClipHighLight> {
            override fun createFromParcel(src: Parcel): ChannelClipHighLight {
                src.readInt()
                // Returning the singleton rather than a copy keeps === comparisons true after
                // unparceling.
                return ChannelClipHighLight
            }

            override fun newArray(size: Int): Array<ChannelClipHighLight?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Game : NavTag(Clipfinity(), "game") {
        @JvmField
        val CREATOR: Parcelable.Creator<Game> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(VERSION)
        }

        class Creator : Parcelable.Creator<Game> {
            override fun createFromParcel(src: Parcel): Game {
                src.readInt()
                return Game
            }

            override fun newArray(size: Int): Array<Game?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Channel : NavTag(Clipfinity(), "channel") {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(VERSION)
        }

        class Creator : Parcelable.Creator<Channel> {
            override fun createFromParcel(src: Parcel): Channel {
                src.readInt()
                return Channel
            }

            override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object DiscoverShelf : NavTag(Clipfinity(), "discover") {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoverShelf> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(VERSION)
        }

        class Creator : Parcelable.Creator<DiscoverShelf> {
            override fun createFromParcel(src: Parcel): DiscoverShelf {
                src.readInt()
                return DiscoverShelf
            }

            override fun newArray(size: Int): Array<DiscoverShelf?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Recommended : NavTag(Clipfinity(), "recommended") {
        @JvmField
        val CREATOR: Parcelable.Creator<Recommended> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(VERSION)
        }

        class Creator : Parcelable.Creator<Recommended> {
            override fun createFromParcel(src: Parcel): Recommended {
                src.readInt()
                return Recommended
            }

            override fun newArray(size: Int): Array<Recommended?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Following : NavTag(Clipfinity(), "follow") {
        @JvmField
        val CREATOR: Parcelable.Creator<Following> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(VERSION)
        }

        class Creator : Parcelable.Creator<Following> {
            override fun createFromParcel(src: Parcel): Following {
                src.readInt()
                return Following
            }

            override fun newArray(size: Int): Array<Following?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Deeplink : NavTag(Clipfinity(), "deeplink") {
        @JvmField
        val CREATOR: Parcelable.Creator<Deeplink> = Creator()

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(VERSION)
        }

        class Creator : Parcelable.Creator<Deeplink> {
            override fun createFromParcel(src: Parcel): Deeplink {
                src.readInt()
                return Deeplink
            }

            override fun newArray(size: Int): Array<Deeplink?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This is the only value any type in this file puts into a parcel. Readers skip it, so
         * changing it alone alters nothing when reading.
         */
        private const val VERSION = 1

        private const val SUBKEY = "clipfinity"

        @JvmField
        val CREATOR: Parcelable.Creator<Clipfinity> = Creator()
    }
}
