/*
 * Defines a parcelable esports directory tag and six singleton child tags for shelves, live
 * matches, replays and pro players. Each child passes a fresh Esports as its first NavTag
 * argument, along with its own string tag. Parcelling writes only the int 1 and reading consumes
 * one int, so these types carry no data across a parcel. On read, Esports is re-created as a new
 * instance, while each child object comes back as the same singleton, which keeps reference
 * identity.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
class Esports : NavTag(null, "esports_directory"), NavRoot {

    /**
     * The lone int is only a marker; createFromParcel reads it back and throws it away, so writer
     * and reader must both keep the count at one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Esports> = Creator()
    }

    class Creator : Parcelable.Creator<Esports> {
        override fun createFromParcel(`in`: Parcel): Esports {
            `in`.readInt()
            // Returns a fresh instance each time, so an unparcelled copy is a distinct object from
            // the original.
            return Esports()
        }

        override fun newArray(size: Int): Array<Esports?> {
            // Returns an all-null array of the requested size, as the Creator contract expects.
            return arrayOfNulls(size)
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object TopLiveGameShelf : NavTag(Esports(), "top_live_game_shelf") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<TopLiveGameShelf> = Creator()

        class Creator : Parcelable.Creator<TopLiveGameShelf> {
            override fun createFromParcel(`in`: Parcel): TopLiveGameShelf {
                `in`.readInt()
                // Returning the object itself means an unparcelled tag is the same reference, so
                // identity checks still match.
                return TopLiveGameShelf
            }

            override fun newArray(size: Int): Array<TopLiveGameShelf?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object TopLiveLiveMatches : NavTag(Esports(), "top_live_live_matches") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<TopLiveLiveMatches> = Creator()

        class Creator : Parcelable.Creator<TopLiveLiveMatches> {
            override fun createFromParcel(`in`: Parcel): TopLiveLiveMatches {
                `in`.readInt()
                return TopLiveLiveMatches
            }

            override fun newArray(size: Int): Array<TopLiveLiveMatches?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object TopLiveReplays : NavTag(Esports(), "top_live_replays") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<TopLiveReplays> = Creator()

        class Creator : Parcelable.Creator<TopLiveReplays> {
            override fun createFromParcel(`in`: Parcel): TopLiveReplays {
                `in`.readInt()
                return TopLiveReplays
            }

            override fun newArray(size: Int): Array<TopLiveReplays?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object GameSpecificLiveMatches : NavTag(Esports(), "game_specific_live_matches") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<GameSpecificLiveMatches> = Creator()

        class Creator : Parcelable.Creator<GameSpecificLiveMatches> {
            override fun createFromParcel(`in`: Parcel): GameSpecificLiveMatches {
                `in`.readInt()
                return GameSpecificLiveMatches
            }

            override fun newArray(size: Int): Array<GameSpecificLiveMatches?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object GameSpecificReplays : NavTag(Esports(), "game_specific_replays") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<GameSpecificReplays> = Creator()

        class Creator : Parcelable.Creator<GameSpecificReplays> {
            override fun createFromParcel(`in`: Parcel): GameSpecificReplays {
                `in`.readInt()
                return GameSpecificReplays
            }

            override fun newArray(size: Int): Array<GameSpecificReplays?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object GameSpecificProPlayers : NavTag(Esports(), "game_specific_pro_players") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField val CREATOR: Parcelable.Creator<GameSpecificProPlayers> = Creator()

        class Creator : Parcelable.Creator<GameSpecificProPlayers> {
            override fun createFromParcel(`in`: Parcel): GameSpecificProPlayers {
                `in`.readInt()
                return GameSpecificProPlayers
            }

            override fun newArray(size: Int): Array<GameSpecificProPlayers?> {
                return arrayOfNulls(size)
            }
        }
    }
}
