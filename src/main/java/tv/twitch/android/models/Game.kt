/*
 * Defines the Game navigation tag, built with a null first constructor argument and marked as
 * NavIntermediateStep. It also defines three singleton tags, Live, Videos and Clips, that each
 * pass a Game instance to NavTag. None of them holds data, so each one parcels as a single int 1.
 * Its CREATOR reads and discards that int, then returns a new Game or the existing singleton.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
class Game : NavTag(null, "game"), NavIntermediateStep {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Game> =
            object : Parcelable.Creator<Game> {
                override fun createFromParcel(parcel: Parcel): Game {
                    // Consumes the marker int so the parcel stays aligned; the value itself is not
                    // checked.
                    parcel.readInt()
                    return Game()
                }

                override fun newArray(size: Int): Array<Game?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Live's constructor argument is a single Game created when the object is first initialised,
     * not the Game being unparcelled.
     */
    @Keep
    @SuppressLint("ParcelCreator")
    object Live : NavTag(Game(), "live") {
        @JvmField
        val CREATOR: Parcelable.Creator<Live> =
            object : Parcelable.Creator<Live> {
                override fun createFromParcel(parcel: Parcel): Live {
                    parcel.readInt()
                    return Live
                }

                override fun newArray(size: Int): Array<Live?> {
                    return arrayOfNulls(size)
                }
            }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object Videos : NavTag(Game(), "videos") {
        @JvmField
        val CREATOR: Parcelable.Creator<Videos> =
            object : Parcelable.Creator<Videos> {
                override fun createFromParcel(parcel: Parcel): Videos {
                    parcel.readInt()
                    // Returning the object itself keeps Videos a singleton after a parcel round
                    // trip.
                    return Videos
                }

                override fun newArray(size: Int): Array<Videos?> {
                    return arrayOfNulls(size)
                }
            }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object Clips : NavTag(Game(), "clips") {
        @JvmField
        val CREATOR: Parcelable.Creator<Clips> =
            object : Parcelable.Creator<Clips> {
                override fun createFromParcel(parcel: Parcel): Clips {
                    parcel.readInt()
                    return Clips
                }

                override fun newArray(size: Int): Array<Clips?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Writes the same one-int marker that the Clips creator reads back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
