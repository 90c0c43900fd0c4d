/*
 * Holds one shelf's content nodes, paging state and type, and writes them to an Android Parcel and
 * back. The field order is: next-page flag, cursor, node count, the nodes, then the type's enum
 * name.
 */
package tv.twitch.android.shared.api.pub

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class VerticalShelfContent(
    private val hasNextPage: Boolean,
    private val cursor: String,
    val contentList: List<VerticalShelfContentNode>,
    val shelfType: ShelfType,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        mutableListOf<VerticalShelfContentNode>().apply {
            // This count sets how many nodes are read; for example, a count of 2 gives two
            // readParcelable calls.
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readParcelable(VerticalShelfContent::class.java.classLoader))
            }
        },
        ShelfType.valueOf(parcel.readString()!!))


    val size: Int get() = contentList.size

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasNextPage) 1 else 0)
        parcel.writeString(cursor)
        parcel.writeInt(contentList.size)
        contentList.forEach { parcel.writeParcelable(it, flags) }
        // Writing the name rather than the ordinal pairs with valueOf in the reader.
        parcel.writeString(shelfType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerticalShelfContent> {
        override fun createFromParcel(parcel: Parcel): VerticalShelfContent {
            return VerticalShelfContent(parcel)
        }

        override fun newArray(size: Int): Array<VerticalShelfContent?> {
            return arrayOfNulls(size)
        }
    }
}
