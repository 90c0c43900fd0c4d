/*
 * Input value with a required targetDeviceID, where mobile may be left Absent through Optional.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class ConnectAdIdentityInput(
        val mobile: Optional<MobileAdIdentityInput>,
        val targetDeviceID: String
)
