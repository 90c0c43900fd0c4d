package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Input for filtering user clips.
 */
data class UserClipsInput(
        val broadcasterID: Optional<String?> = Optional.Absent,
        val curatorID: Optional<String?> = Optional.Absent,
        val endAt: Optional<String?> = Optional.Absent,
        val filter: Optional<ClipsFilter?> = Optional.Absent,
        val gameName: Optional<String?> = Optional.Absent,
        val period: Optional<ClipsPeriod?> = Optional.Absent,
        val sort: Optional<ClipsSort?> = Optional.Absent,
        val startAt: Optional<String?> = Optional.Absent
)
