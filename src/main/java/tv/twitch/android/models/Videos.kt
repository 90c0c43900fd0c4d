/*
 * Defines the "videos" intermediate navigation tag and five list tags beneath it. Videos is an
 * object, so each nested tag names that one object as its parent. Every tag writes one placeholder
 * int to a parcel; its creator reads the int, discards it and returns the same object, so identity
 * holds after a round trip.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Intermediate step for the "more videos" lists; appended to a channel's or category's path.
 */
@SuppressLint("ParcelCreator")
@Keep
object Videos : NavTag(null, "videos"), NavIntermediateStep {
    /**
     * Only a placeholder, but writing nothing would leave the creator's readInt consuming bytes
     * that belong to the next value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Videos> = object : Parcelable.Creator<Videos> {
        // Discards the int and returns Videos itself.
        override fun createFromParcel(parcel: Parcel): Videos {
            parcel.readInt()
            return Videos
        }

        override fun newArray(size: Int): Array<Videos?> = arrayOfNulls(size)
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object MoreHighlights : NavTag(Videos, "more_highlights") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MoreHighlights> = object : Parcelable.Creator<MoreHighlights> {
            // Unparceling yields the MoreHighlights singleton, never a copy.
            override fun createFromParcel(parcel: Parcel): MoreHighlights {
                parcel.readInt()
                return MoreHighlights
            }

            override fun newArray(size: Int): Array<MoreHighlights?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object MorePastBroadcast : NavTag(Videos, "more_past_broadcasts") {
        /**
         * The one int written here pairs with the one readInt in this tag's creator.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MorePastBroadcast> = object : Parcelable.Creator<MorePastBroadcast> {
            override fun createFromParcel(parcel: Parcel): MorePastBroadcast {
                parcel.readInt()
                return MorePastBroadcast
            }

            override fun newArray(size: Int): Array<MorePastBroadcast?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object MoreUploads : NavTag(Videos, "more_uploads") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MoreUploads> = object : Parcelable.Creator<MoreUploads> {
            override fun createFromParcel(parcel: Parcel): MoreUploads {
                parcel.readInt()
                return MoreUploads
            }

            override fun newArray(size: Int): Array<MoreUploads?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object MorePastPremieres : NavTag(Videos, "more_past_premieres") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MorePastPremieres> = object : Parcelable.Creator<MorePastPremieres> {
            // Reads and drops the placeholder, returning the MorePastPremieres object.
            override fun createFromParcel(parcel: Parcel): MorePastPremieres {
                parcel.readInt()
                return MorePastPremieres
            }

            override fun newArray(size: Int): Array<MorePastPremieres?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    @Keep
    object MoreCollection : NavTag(Videos, "more_collection") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MoreCollection> = object : Parcelable.Creator<MoreCollection> {
            // Returns the MoreCollection object, so the restored tag is the same one as before
            // parceling.
            override fun createFromParcel(parcel: Parcel): MoreCollection {
                parcel.readInt()
                return MoreCollection
            }

            override fun newArray(size: Int): Array<MoreCollection?> = arrayOfNulls(size)
        }
    }
}
