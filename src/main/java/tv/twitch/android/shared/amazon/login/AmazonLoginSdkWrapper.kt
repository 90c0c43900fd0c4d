package tv.twitch.android.shared.amazon.login

import androidx.fragment.app.FragmentActivity
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Signs the user in to the partner account used by watch parties, and gives its access token.
 *
 * No sign-in service of that partner is part of this build, so nobody signs in here: a login
 * attempt reports [LoginResult.Error] with [LoginResult.Error.Type.SERVICE_UNAVAILABLE] to the
 * observers. The account signed in on the device is none, unless a test's own call to
 * [setSignedInAccessToken] names one; a token request answers its token as a [LoginResult.Success],
 * or [LoginResult.Cancel] while there is none, and signing out forgets it.
 */
@Singleton
class AmazonLoginSdkWrapper @Inject constructor() {

    sealed class LoginResult {
        data class Success(val accessToken: String) : LoginResult()

        data class Cancel(val description: String?) : LoginResult()

        data class Error(val category: Category?, val type: Type?) : LoginResult() {
            enum class Category(val loggingString: String) {
                ACTION("action"),
                NETWORK("network"),
                SERVICE("service"),
                UNKNOWN("unknown")
            }

            enum class Type(val loggingString: String) {
                SERVICE_UNAVAILABLE("service_unavailable"),
                UNAUTHORIZED("unauthorized"),
                UNKNOWN("unknown")
            }
        }
    }

    sealed class SignOutResult {
        object Success : SignOutResult()

        data class Error(val error: Throwable) : SignOutResult()
    }

    private val loginResults = PublishSubject.create<LoginResult>()

    /**
     * The result of the next login attempt started with [launchAmazonLogin].
     */
    fun observeLoginResults(): Single<LoginResult> = loginResults.firstOrError()

    fun launchAmazonLogin() {
        loginResults.onNext(
            LoginResult.Error(LoginResult.Error.Category.SERVICE, LoginResult.Error.Type.SERVICE_UNAVAILABLE)
        )
    }

    /**
     * The access token of the signed in user, as a [LoginResult.Success], or why there is none.
     */
    fun getToken(activity: FragmentActivity): Single<LoginResult> =
        Single.fromCallable { signedInAccessToken?.let { LoginResult.Success(it) } ?: LoginResult.Cancel(NOT_SIGNED_IN) }

    fun signOut(): Single<SignOutResult> = Single.fromCallable {
        signedInAccessToken = null
        SignOutResult.Success
    }

    companion object {
        private const val NOT_SIGNED_IN = "No account is signed in"

        @Volatile
        private var signedInAccessToken: String? = null

        /** The access token of the account signed in on the device, as a test sets it (none otherwise); not part of the partner's SDK. */
        @JvmStatic
        fun setSignedInAccessToken(accessToken: String?) {
            signedInAccessToken = accessToken
        }
    }
}
