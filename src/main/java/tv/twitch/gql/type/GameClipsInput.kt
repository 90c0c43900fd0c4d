/*
 * Carries the optional arguments for a clips query as an immutable input value with hand-written
 * value equality. Every field defaults to Optional.Absent, so GameClipsInput() leaves all of them
 * out and callers name only the ones they set, as in GameClipsInput(sort = Optional.Present(s)).
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class GameClipsInput(
    val broadcasterID: Optional<String?> = Optional.Absent,
    val curatorID: Optional<String?> = Optional.Absent,
    val endAt: Optional<String?> = Optional.Absent,
    val filter: Optional<ClipsFilter?> = Optional.Absent,
    val languages: Optional<List<Language?>> = Optional.Absent,
    val period: Optional<ClipsPeriod?> = Optional.Absent,
    val sort: Optional<ClipsSort?> = Optional.Absent,
    val startAt: Optional<String?> = Optional.Absent,
) {
    /**
     * Compares field by field: two instances left at their defaults are equal, and an Absent field
     * never equals a Present(null) one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameClipsInput) return false

        if (broadcasterID != other.broadcasterID) return false
        if (curatorID != other.curatorID) return false
        if (endAt != other.endAt) return false
        if (filter != other.filter) return false
        if (languages != other.languages) return false
        if (period != other.period) return false
        if (sort != other.sort) return false
        if (startAt != other.startAt) return false

        return true
    }

    /**
     * Folds the eight field hashes in declaration order with the 31 multiplier; for two fields a
     * and b this gives 31 * a.hashCode() + b.hashCode(). Because it reads the same fields as
     * equals, equal inputs always hash equally.
     */
    override fun hashCode(): Int {
        var result = broadcasterID.hashCode()
        result = 31 * result + curatorID.hashCode()
        result = 31 * result + endAt.hashCode()
        result = 31 * result + filter.hashCode()
        result = 31 * result + languages.hashCode()
        result = 31 * result + period.hashCode()
        result = 31 * result + sort.hashCode()
        result = 31 * result + startAt.hashCode()
        return result
    }

    /**
     * Lists every field, so Absent ones appear as the Optional's own text rather than being
     * omitted.
     */
    override fun toString(): String =
        "GameClipsInput(broadcasterID=$broadcasterID, curatorID=$curatorID, endAt=$endAt, " +
                "filter=$filter, languages=$languages, period=$period, sort=$sort, startAt=$startAt)"
}
