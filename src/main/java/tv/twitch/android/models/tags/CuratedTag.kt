/*
 * Defines a tag with an id, scope and flag metadata that parcels itself field by field. Because
 * equality and hashing look only at the id, two copies that differ in name, scope or flags still
 * count as equal in sets and maps. writeToParcel and the nested Creator must keep the same field
 * order, with booleans written as 0 or 1 and the scope written as its enum name.
 */
package tv.twitch.android.models.tags

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class CuratedTag(
    val id: String,
    override val name: String = "",
    override val displayName: String = "",
    val isAutomated: Boolean = false,
    val isLanguage: Boolean = false,
    val localizedDescription: String = "",
    val tagScope: TagScope = TagScope.Unknown,
    val isSubOnlyLiveTag: Boolean = false
) : Tag(name) {

    override val trackingString = id

    override val trackingProperty = "tag_id"

    /**
     * True only for tags that are not automated and whose scope is not Category, so both All and
     * Unknown scopes qualify.
     */
    fun isApplicable(): Boolean = !isAutomated && tagScope != TagScope.Category

    // Curated tags are identified by their id only.
    override fun equals(other: Any?): Boolean {
        return (other as? CuratedTag)?.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents() = 0

    /**
     * The write order here must match createFromParcel exactly, because adding or moving a field
     * on only one side misreads every value after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(this@CuratedTag.name)
            writeString(displayName)
            writeInt(if (isAutomated) 1 else 0)
            writeInt(if (isLanguage) 1 else 0)
            writeString(localizedDescription)
            writeString(tagScope.name)
            writeInt(if (isSubOnlyLiveTag) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<CuratedTag> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CuratedTag(
                id = readString()!!,
                name = readString()!!,
                displayName = readString()!!,
                isAutomated = readInt() != 0,
                isLanguage = readInt() != 0,
                localizedDescription = readString()!!,
                tagScope = TagScope.valueOf(readString()!!),
                isSubOnlyLiveTag = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out CuratedTag?> = arrayOfNulls(size)
    }

    enum class TagScope {
        All,
        Category,
        Unknown
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CuratedTag> = Creator()
    }
}
