/*
 * Declares a file-private callback that takes no arguments and does nothing.
 */
package tv.twitch.android.shared.ads.vaes

private object VerifyRegistrationCallback : () -> Unit {
    override fun invoke() {}
}
