/*
 * Records the points a user placed on one outcome of one prediction event, with hand-written value
 * equality over all three fields.
 */
package tv.twitch.android.shared.community.points.pub.models

class UserPrediction(
    val eventId: String,
    val outcomeId: String,
    val points: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPrediction) return false

        if (eventId != other.eventId) return false
        if (outcomeId != other.outcomeId) return false
        if (points != other.points) return false

        return true
    }

    /**
     * Combines the fields with the usual 31 multiplier, adding the Int points directly, so equal
     * objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + outcomeId.hashCode()
        result = 31 * result + points
        return result
    }

    override fun toString(): String {
        return "UserPrediction(eventId=$eventId, outcomeId=$outcomeId, points=$points)"
    }
}
