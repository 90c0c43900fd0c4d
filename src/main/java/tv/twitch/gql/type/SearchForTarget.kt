/*
 * Input value holding a required search index plus an optional cursor and limit, compared by value
 * across all three fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class SearchForTarget(
    val cursor: Optional<String>,
    val index: SearchIndex,
    val limit: Optional<Int>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchForTarget) return false

        if (cursor != other.cursor) return false
        if (index != other.index) return false
        if (limit != other.limit) return false
        return true
    }

    /**
     * Folds the fields in the order cursor, index, limit with multiplier 31, matching the fields
     * that equals compares, so equal targets hash alike.
     */
    override fun hashCode(): Int {
        var result = cursor.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + limit.hashCode()
        return result
    }

    override fun toString(): String = "SearchForTarget(cursor=$cursor, index=$index, limit=$limit)"
}
