package tv.twitch.android.shared.login.components.pub

/**
 * Where a login started from.
 */
enum class LoginLocation {
    SignUp,
    ReactivateAccount,
    Other
}
