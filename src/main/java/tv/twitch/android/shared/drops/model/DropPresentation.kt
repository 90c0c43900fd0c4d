/*
 * Pairs a drop's state change with its drop object and gives them value semantics by hand. Two
 * presentations are equal only when both fields are equal, and hashCode and toString use the same
 * two fields.
 */
package tv.twitch.android.shared.drops.model

import tv.twitch.android.shared.api.pub.drops.DropItemChange
import tv.twitch.android.shared.api.pub.drops.DropObject

class DropPresentation(
    val change: DropItemChange,
    val dropObject: DropObject
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropPresentation) return false
        if (change != other.change) return false
        if (dropObject != other.dropObject) return false

        return true
    }

    override fun hashCode(): Int {
        var result = change.hashCode()
        // Mixing the two hashes with 31 keeps hashCode consistent with equals, so equal pairs
        // always hash alike.
        result = 31 * result + dropObject.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropPresentation(change=$change, dropObject=$dropObject)"
    }
}
