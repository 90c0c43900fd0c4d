package tv.twitch.android.shared.login.components.pub

/**
 * Signs the user in and out, and tells registered listeners when either happens.
 */
interface ILoginManager {

    fun login(authToken: String, loginLocation: LoginLocation)

    fun logout(revokeToken: Boolean)

    fun registerLoginListener(listener: LoginListener)

    fun deregisterLoginListener(listener: LoginListener)

    fun registerLogoutListener(listener: LogoutListener)

    fun deregisterLogoutListener(listener: LogoutListener)

    interface LoginListener {
        fun onAccountLogin()

        fun onAccountLoginError()
    }

    interface LogoutListener {
        fun onAccountLogout()
    }
}
