/*
 * Input object carrying three required non-null strings: address, code and key.
 */
package tv.twitch.gql.type

data class ValidateVerificationCodeInput(
    val address: String,
    val code: String,
    val key: String
)
