/*
 * Represents a navigation path as a chain of tags, linked from a leaf up to a root that has no
 * parent. content() joins the names below the root with underscores, and medium() gives the root's
 * name. append() keeps a subpath that has its own NavRoot, and otherwise splices a
 * NavIntermediateStep path into this one at the step with a matching name. Parceling writes the
 * parent chain recursively before the name.
 */
package tv.twitch.android.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
open class NavTag(var parent: NavTag?, val name: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(parent, flags)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NavTag> {
            override fun createFromParcel(parcel: Parcel) = NavTag(
                    parcel.readParcelable(NavTag::class.java.classLoader),
                    parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<NavTag>(size)
        }
    }

    /**
     * For me > a > b, b.content() is "a_b", a tag directly under the root yields its own name, and
     * a root yields "".
     */
    fun content(): String {
        return parent?.let {
            val parentContent = it.content()
            if (it.parent == null) {
                // omit the root tag for the content value
                name
            } else {
                "${parentContent}_$name"
            }
        } ?: ""
    }

    fun medium(): String {
        return root().name
    }

    fun append(subpath: NavTag): NavTag {
        // make sure there's a root
        if (subpath.root() !is NavRoot && subpath.root() !is NavIntermediateStep) {
            throw IllegalArgumentException(
                    "Passed NavTag is neither a NavRoot or a NavIntermediateStep: $subpath")
        }
        return if (subpath.root() is NavRoot) {
            subpath
        } else {
            this.combine(subpath)
        }
    }

    /**
     * Builds a tag with this name directly under newRoot, dropping every tag that was between this
     * one and its old root.
     */
    fun withRoot(newRoot: NavTag): NavTag {
        return NavTag(newRoot, this.name)
    }

    /**
     * Finds the step in this path named like the subpath's root, then hangs the subpath from that
     * step's parent, so the step and everything after it are replaced. With no match, the subpath
     * hangs from this tag.
     */
    private fun combine(tag: NavTag): NavTag {
        val stem: NavTag? = this.getPathUpTo(tag.root().name)
        val insertionPoint = stem?.parent ?: this
        return tag.prepend(insertionPoint)
    }

    private fun root(): NavTag {
        return this.parent?.root() ?: this
    }

    private fun getPathUpTo(path: String): NavTag? {
        if (this.name == path) return this
        return this.parent?.getPathUpTo(path)
    }

    /**
     * Copies this chain and gives the copied root prefix as its parent; the original tags are left
     * unchanged.
     */
    private fun prepend(prefix: NavTag): NavTag {
        return NavTag((this.parent?.prepend(prefix) ?: prefix), this.name)
    }
}
