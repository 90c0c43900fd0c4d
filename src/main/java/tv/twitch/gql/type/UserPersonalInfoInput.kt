package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Selection of personal information fields.
 */
data class UserPersonalInfoInput(
        val city: Optional<String?> = Optional.Absent,
        val country: Optional<String?> = Optional.Absent,
        val extendedAddress: Optional<String?> = Optional.Absent,
        val firstName: Optional<String?> = Optional.Absent,
        val lastName: Optional<String?> = Optional.Absent,
        val postalCode: Optional<String?> = Optional.Absent,
        val stateProvince: Optional<String?> = Optional.Absent,
        val streetAddress: Optional<String?> = Optional.Absent
)
