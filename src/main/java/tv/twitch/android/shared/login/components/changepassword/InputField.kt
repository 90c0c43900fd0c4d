package tv.twitch.android.shared.login.components.changepassword

/**
 * The three inputs of the change-password form, so one event stream can say which one changed.
 */
enum class InputField {
    CURRENT_PASSWORD,
    NEW_PASSWORD,
    CONFIRM_NEW_PASSWORD
}
