/*
 * Defines the chat navigation tag, a NavTag with a null parent marked as NavIntermediateStep, and
 * two singleton children, ViewUserInfo and EmoteCard, each built with a fresh Chat as parent.
 * Parcelling follows one pattern: writeToParcel writes the constant 1, and each CREATOR reads and
 * drops it, returning a new Chat or the singleton itself.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
class Chat: NavTag(null, "chat"), NavIntermediateStep {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Chat> {
            override fun createFromParcel(source: Parcel): Chat {
                // Reading the int keeps the parcel cursor matched with the single int that
                // writeToParcel writes.
                source.readInt()
                return Chat()
            }
            override fun newArray(size: Int): Array<Chat?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object ViewUserInfo: NavTag(Chat(), "view-info") {
        @JvmField val CREATOR = object : Parcelable.Creator<ViewUserInfo> {
            override fun createFromParcel(source: Parcel): ViewUserInfo {
                source.readInt()
                // Returning the object keeps one instance of ViewUserInfo across parcelling.
                return this@ViewUserInfo
            }
            override fun newArray(size: Int): Array<ViewUserInfo?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    @Keep
    @SuppressLint("ParcelCreator")
    object EmoteCard: NavTag(Chat(), "emote-card") {
        @JvmField val CREATOR = object : Parcelable.Creator<EmoteCard> {
            override fun createFromParcel(source: Parcel): EmoteCard {
                source.readInt()
                return this@EmoteCard
            }
            override fun newArray(size: Int): Array<EmoteCard?> = arrayOfNulls(size)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
