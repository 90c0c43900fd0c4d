/*
 * Carries a shelf's live flag, title tokens and optional subtitle tokens, and flattens them into
 * an Android Parcel and back. writeToParcel and the private Parcel constructor must use the same
 * field order, and CREATOR hands each incoming parcel to that constructor.
 */
package tv.twitch.android.shared.api.pub

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import tv.twitch.android.models.DiscoveryShelfTitleToken

@SuppressLint("ParcelCreator")
data class ShelfContentMetadata(
    val isLive: Boolean,
    val title: List<DiscoveryShelfTitleToken>,
    val subtitle: List<DiscoveryShelfTitleToken>?
) : Parcelable {
    /**
     * Reads fields in the order they were written: a nonzero int becomes isLive, then a count
     * followed by that many title tokens.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,//isLive
        mutableListOf<DiscoveryShelfTitleToken>().apply {
            val size = parcel.readInt()
            repeat(size) { add(parcel.readParcelable(ShelfContentMetadata::class.java.classLoader)) }
        },
    if(parcel.readInt() == 0) null else mutableListOf<DiscoveryShelfTitleToken>().apply {
            val size = parcel.readInt()
            repeat(size) { add(parcel.readParcelable(ShelfContentMetadata::class.java.classLoader)) }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(isLive)1 else 0)
        parcel.writeInt(title.size)
        title.forEach { parcel.writeParcelable(it, flags) }
        // Null is written as a lone 0 marker with no count after it, which matches the reader
        // checking the marker before it reads a size.
        if(subtitle == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subtitle.size)
            subtitle.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShelfContentMetadata> {
        override fun createFromParcel(parcel: Parcel): ShelfContentMetadata {
            return ShelfContentMetadata(parcel)
        }

        override fun newArray(size: Int): Array<ShelfContentMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
