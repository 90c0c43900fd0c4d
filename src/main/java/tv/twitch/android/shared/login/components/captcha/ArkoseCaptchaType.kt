package tv.twitch.android.shared.login.components.captcha

/**
 * Which captcha challenge to load: each flow has its own public key.
 */
enum class ArkoseCaptchaType {
    Login,
    Signup,
    Default
}
