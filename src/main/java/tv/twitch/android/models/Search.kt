/*
 * Builds the "search" navigation tag tree, made of the Search root class and nested singleton
 * objects. Search passes null as its first NavTag argument and implements NavRoot. Each nested
 * object passes its own new Search() and a distinct string instead. Every type uses the same
 * parcel format: writeToParcel writes the single int 1, and the matching CREATOR reads and
 * discards that int. It then returns either a fresh Search or the same singleton object, so the
 * int is only a placeholder payload and no state travels.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
class Search : NavTag(null, "search"), NavRoot {
    /**
     * The whole payload is this one int, so createFromParcel must read exactly one int to leave
     * the parcel positioned correctly for any data after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Search> = object : Parcelable.Creator<Search> {
            // A new Search is returned, so the result is equal in content but not identical to the
            // one written.
            override fun createFromParcel(parcel: Parcel): Search {
                parcel.readInt()
                return Search()
            }

            // Returns an array of the requested size holding only nulls.
            override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
        }
    }

    /**
     * Each nested object calls Search() in its own initializer, so no two of these objects share
     * the same Search instance.
     */
    @SuppressLint("ParcelCreator")
    @Keep
    object SearchSuggestionGame : NavTag(Search(), "suggestion_game") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1);
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchSuggestionGame> =
            object : Parcelable.Creator<SearchSuggestionGame> {
                // Returns the singleton itself rather than a copy, so === checks still hold after
                // unparceling.
                override fun createFromParcel(parcel: Parcel): SearchSuggestionGame {
                    parcel.readInt()
                    return SearchSuggestionGame
                }

                override fun newArray(size: Int): Array<SearchSuggestionGame?> = arrayOfNulls(size)
            }
    }

    /**
     * Same parcel scheme as SearchSuggestionGame, tagged "suggestion_channel".
     */
    @SuppressLint("ParcelCreator")
    @Keep
    object SearchSuggestionChannel : NavTag(Search(), "suggestion_channel") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1);
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchSuggestionChannel> =
            object : Parcelable.Creator<SearchSuggestionChannel> {
                override fun createFromParcel(parcel: Parcel): SearchSuggestionChannel {
                    parcel.readInt()
                    return SearchSuggestionChannel
                }

                override fun newArray(size: Int): Array<SearchSuggestionChannel?> = arrayOfNulls(size)
            }
    }

    /**
     * Game results tag, tagged "results_game".
     */
    @SuppressLint("ParcelCreator")
    @Keep
    object SearchResultsGame : NavTag(Search(), "results_game") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1);
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsGame> =
            object : Parcelable.Creator<SearchResultsGame> {
                override fun createFromParcel(parcel: Parcel): SearchResultsGame {
                    parcel.readInt()
                    return SearchResultsGame
                }

                override fun newArray(size: Int): Array<SearchResultsGame?> = arrayOfNulls(size)
            }
    }

    /**
     * The tag string here is "results_channel", not "results_live". Code that matches on the
     * string must use that value.
     */
    @SuppressLint("ParcelCreator")
    @Keep
    object SearchResultsLive : NavTag(Search(), "results_channel") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1);
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsLive> =
            object : Parcelable.Creator<SearchResultsLive> {
                override fun createFromParcel(parcel: Parcel): SearchResultsLive {
                    parcel.readInt()
                    return SearchResultsLive
                }

                override fun newArray(size: Int): Array<SearchResultsLive?> = arrayOfNulls(size)
            }
    }

    /**
     * Tagged "results_channel_tag", the same string that TagScope.SEARCH uses as its section
     * tracking string.
     */
    @SuppressLint("ParcelCreator")
    @Keep
    object SearchResultsLiveTag : NavTag(Search(), "results_channel_tag") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1);
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsLiveTag> =
            object : Parcelable.Creator<SearchResultsLiveTag> {
                override fun createFromParcel(parcel: Parcel): SearchResultsLiveTag {
                    parcel.readInt()
                    return SearchResultsLiveTag
                }

                override fun newArray(size: Int): Array<SearchResultsLiveTag?> = arrayOfNulls(size)
            }
    }

    /**
     * Offline channel results, tagged "results_offline_channel".
     */
    @SuppressLint("ParcelCreator")
    @Keep
    object SearchResultsOfflineChannel : NavTag(Search(), "results_offline_channel") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1);
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsOfflineChannel> =
            object : Parcelable.Creator<SearchResultsOfflineChannel> {
                override fun createFromParcel(parcel: Parcel): SearchResultsOfflineChannel {
                    parcel.readInt()
                    return SearchResultsOfflineChannel
                }

                override fun newArray(size: Int): Array<SearchResultsOfflineChannel?> = arrayOfNulls(size)
            }
    }

    /**
     * Video results, tagged "results_video".
     */
    @SuppressLint("ParcelCreator")
    @Keep
    object SearchResultsVideo : NavTag(Search(), "results_video") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1);
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsVideo> =
            object : Parcelable.Creator<SearchResultsVideo> {
                override fun createFromParcel(parcel: Parcel): SearchResultsVideo {
                    parcel.readInt()
                    return SearchResultsVideo
                }

                override fun newArray(size: Int): Array<SearchResultsVideo?> = arrayOfNulls(size)
            }
    }

    /**
     * Tag results, tagged "results_tag". Its CREATOR follows the same
     * read-one-int-and-return-singleton rule.
     */
    @SuppressLint("ParcelCreator")
    @Keep
    object SearchResultsTag : NavTag(Search(), "results_tag") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1);
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsTag> = object : Parcelable.Creator<SearchResultsTag> {
            override fun createFromParcel(parcel: Parcel): SearchResultsTag {
                parcel.readInt()
                return SearchResultsTag
            }

            override fun newArray(size: Int): Array<SearchResultsTag?> = arrayOfNulls(size)
        }
    }

    /**
     * Clip results, tagged "results_clip". Like every object above, it returns itself from
     * createFromParcel.
     */
    @SuppressLint("ParcelCreator")
    @Keep
    object SearchResultsClip : NavTag(Search(), "results_clip") {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1);
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsClip> =
            object : Parcelable.Creator<SearchResultsClip> {
                override fun createFromParcel(parcel: Parcel): SearchResultsClip {
                    parcel.readInt()
                    return SearchResultsClip
                }

                override fun newArray(size: Int): Array<SearchResultsClip?> = arrayOfNulls(size)
            }
    }
}
