package tv.twitch.android.shared.referrer

/**
 * Where the app was opened from: the referring URL (for example a web page or another app's
 * android-app:// URI) and the package that launched it; either is null when unknown.
 */
data class ReferrerProperties(
    val referrerUrl: String?,
    val referrerLauncher: String?
)
