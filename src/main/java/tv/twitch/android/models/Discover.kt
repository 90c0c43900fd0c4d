/*
 * Defines the "discover" navigation tag, a NavRoot built from NavTag with null, and eight
 * singleton child tags, each built from NavTag with a new Discover instance and its own string.
 * Every tag is Parcelable in the same way: writeToParcel writes one int, and the matching CREATOR
 * reads and discards it. Children come back as their existing singleton, and the root comes back
 * as a new Discover. The written value is never inspected on read, so each write must stay paired
 * with exactly one read. The CREATOR fields are @JvmField, so they appear as static fields, which
 * is where the Parcelable mechanism looks for them.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
class Discover : NavTag(null, "discover"), NavRoot {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one placeholder int that the companion CREATOR reads and drops; any extra value
        // written here must be read there in the same order.
        out.writeInt(1)
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object LiveRec : NavTag(Discover(), "live-rec") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LiveRec> = object : Parcelable.Creator<LiveRec> {
            override fun createFromParcel(parcel: Parcel): LiveRec {
                // Consumes the placeholder int, so the parcel position moves past this tag before
                // anything after it is read.
                parcel.readInt()
                // Returns the singleton rather than a copy, so a tag restored from a parcel is the
                // same object as LiveRec.
                return LiveRec
            }

            override fun newArray(size: Int): Array<LiveRec?> {
                // Fills a typed array of the requested size with nulls, as the Parcelable.Creator
                // contract expects.
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object GameRec : NavTag(Discover(), "game-rec") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GameRec> = object : Parcelable.Creator<GameRec> {
            override fun createFromParcel(parcel: Parcel): GameRec {
                parcel.readInt()
                return GameRec
            }

            override fun newArray(size: Int): Array<GameRec?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object ClipRec : NavTag(Discover(), "clip-rec") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ClipRec> = object : Parcelable.Creator<ClipRec> {
            override fun createFromParcel(parcel: Parcel): ClipRec {
                parcel.readInt()
                return ClipRec
            }

            override fun newArray(size: Int): Array<ClipRec?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object VodRec : NavTag(Discover(), "vod-rec") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VodRec> = object : Parcelable.Creator<VodRec> {
            override fun createFromParcel(parcel: Parcel): VodRec {
                parcel.readInt()
                return VodRec
            }

            override fun newArray(size: Int): Array<VodRec?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object CarouselPromo : NavTag(Discover(), "carousel-promo") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CarouselPromo> = object : Parcelable.Creator<CarouselPromo> {
            override fun createFromParcel(parcel: Parcel): CarouselPromo {
                parcel.readInt()
                return CarouselPromo
            }

            override fun newArray(size: Int): Array<CarouselPromo?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object CarouselBackfill : NavTag(Discover(), "carousel-backfill") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CarouselBackfill> = object : Parcelable.Creator<CarouselBackfill> {
            override fun createFromParcel(parcel: Parcel): CarouselBackfill {
                parcel.readInt()
                return CarouselBackfill
            }

            override fun newArray(size: Int): Array<CarouselBackfill?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object Clipfinity : NavTag(Discover(), "clipfinity") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Clipfinity> = object : Parcelable.Creator<Clipfinity> {
            override fun createFromParcel(parcel: Parcel): Clipfinity {
                parcel.readInt()
                return Clipfinity
            }

            override fun newArray(size: Int): Array<Clipfinity?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object VerticalSelector : NavTag(Discover(), "vertical-selector") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VerticalSelector> = object : Parcelable.Creator<VerticalSelector> {
            override fun createFromParcel(parcel: Parcel): VerticalSelector {
                parcel.readInt()
                return VerticalSelector
            }

            override fun newArray(size: Int): Array<VerticalSelector?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discover> = object : Parcelable.Creator<Discover> {
            override fun createFromParcel(parcel: Parcel): Discover {
                parcel.readInt()
                // Returns a fresh Discover instead of a shared one because the root is a class;
                // the int read first is ignored.
                return Discover()
            }

            override fun newArray(size: Int): Array<Discover?> {
                return arrayOfNulls(size)
            }
        }
    }
}
