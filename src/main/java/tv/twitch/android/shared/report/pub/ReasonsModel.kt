/*
 * Holds one report reason: its id, its display text and whether it is a NetzDG option. equals,
 * hashCode and toString cover all three fields. Two reasons with the same id but different text
 * therefore count as different.
 */
package tv.twitch.android.shared.report.pub

class ReasonsModel(
        val reasonId: String,
        val reason: String,
        val isNetzDGOption: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReasonsModel) return false
        if (reasonId != other.reasonId) return false
        if (reason != other.reason) return false
        if (isNetzDGOption != other.isNetzDGOption) return false
        return true
    }

    override fun hashCode(): Int {
        var result = reasonId.hashCode()
        result = 31 * result + reason.hashCode()
        // The Boolean contributes 1 or 0 to the hash.
        result = 31 * result + (if (isNetzDGOption) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ReasonsModel(reasonId=$reasonId, reason=$reason, isNetzDGOption=$isNetzDGOption)"
    }
}
