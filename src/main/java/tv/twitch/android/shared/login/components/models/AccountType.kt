package tv.twitch.android.shared.login.components.models

/**
 * How the user identifies the account whose password or username is being recovered.
 */
enum class AccountType {
    Email,
    PhoneNumber
}
