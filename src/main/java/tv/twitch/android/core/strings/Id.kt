/*
 * A StringResource that holds a string resource id and its format arguments. equals and hashCode
 * compare args by content rather than by array reference.
 */
package tv.twitch.android.core.strings

import androidx.annotation.StringRes

internal data class Id(@StringRes val stringId: Int, val args: Array<out Any>) : StringResource() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Id

        if (stringId != other.stringId) return false
        if (!args.contentEquals(other.args)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stringId
        result = 31 * result + args.contentHashCode()
        return result
    }
}
