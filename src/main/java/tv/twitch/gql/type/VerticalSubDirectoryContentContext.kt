/*
 * Input whose two list fields default to Optional.Absent, so they are left out unless set.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class VerticalSubDirectoryContentContext(
    val categoryIDs: Optional<List<String?>?> = Optional.Absent,
    val tagIDs: Optional<List<String?>?> = Optional.Absent
)
