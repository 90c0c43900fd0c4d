package tv.twitch.android.shared.map.sdk.auth

/**
 * The progress of an Amazon account sign-in.
 */
sealed class MAPAuthState {
    object InProgress : MAPAuthState()
    data class Authorized(val accessToken: String) : MAPAuthState()
    object Canceled : MAPAuthState()
    object Error : MAPAuthState()
}
