/*
 * A StringResource for a plural resource with its quantity and format arguments. Two instances are
 * equal only when id, quantity and every argument match, with args compared element by element
 * rather than by array reference.
 */
package tv.twitch.android.core.strings

import androidx.annotation.PluralsRes

internal data class Plural(@PluralsRes val pluralId: Int, val quantity: Int, val args: Array<out Any>) : StringResource() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Plural

        if (pluralId != other.pluralId) return false
        if (quantity != other.quantity) return false
        if (!args.contentEquals(other.args)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pluralId
        result = 31 * result + quantity
        result = 31 * result + args.contentHashCode()
        return result
    }
}
