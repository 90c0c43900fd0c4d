/*
 * Validates account inputs: usernames and emails are checked locally and synchronously, each
 * returning an enum whose resource id names the error to show, while passwords get local length
 * checks and then, only if those pass, a password-strength request to the account API. Password
 * results come back as a Single of either an Error carrying a PasswordValidity or a Valid carrying
 * a strength bucket derived from the server's score. Checks run in a fixed order, so the first
 * failing rule decides the reported reason.
 */
package tv.twitch.android.shared.login.components

import androidx.annotation.StringRes
import io.reactivex.Single
import java.util.regex.Pattern
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.security.PasswordStrengthRequestInfoModel
import tv.twitch.android.models.security.PasswordStrengthResponse
import tv.twitch.android.network.retrofit.TwitchResponse
import tv.twitch.android.shared.login.components.api.AccountApi
import tv.twitch.android.shared.login.components.pub.models.PassportError
import tv.twitch.android.util.isValidEmail

class InputValidator @Inject constructor(private val accountApi: AccountApi) {

    fun checkPasswordValidity(password: String, email: String, username: String): Single<PasswordValidityResponse> {
        // Blank is tested before length, so "   " reports EMPTY rather than TOO_SHORT; lengths 8
        // through 71 pass, and a 7-character password yields TOO_SHORT without any network call.
        return if (password.isBlank()) {
            Single.just(PasswordValidityResponse.Error(PasswordValidity.EMPTY))
        } else if (password.length < 8) {
            Single.just(PasswordValidityResponse.Error(PasswordValidity.TOO_SHORT))
        } else if (password.length > 71) {
            Single.just(PasswordValidityResponse.Error(PasswordValidity.TOO_LONG))
        } else {
            accountApi.getPasswordStrength(
                PasswordStrengthRequestInfoModel(password, email, username)
            ).flatMap {
                when (it) {
                    is TwitchResponse.Success -> {
                        val responseModel: PasswordStrengthResponse? = it.responseObject
                        // A successful response with no body is treated like one the server marks
                        // invalid, so both report TOO_WEAK.
                        if (responseModel == null || !responseModel.isValid) {
                            Single.just(PasswordValidityResponse.Error(PasswordValidity.TOO_WEAK))
                        } else {
                            Single.just(PasswordValidityResponse.Valid(getPasswordStrengthFromScore(responseModel.score)))
                        }
                    }
                    is TwitchResponse.Failure -> {
                        // Only an InvalidPassword error code becomes a TOO_WEAK result; any other
                        // failure makes the Single fail with an error instead of emitting a
                        // response.
                        val passportError = PassportError.fromCode(it.errorResponse.responseCode)
                        if (passportError == PassportError.InvalidPassword) {
                            Single.just(PasswordValidityResponse.Error(PasswordValidity.TOO_WEAK))
                        } else {
                            Single.error(Throwable("Unknown Error"))
                        }
                    }
                }
            }
        }
    }

    fun checkUsernameValidity(username: String): UsernameValidity = when {
        username.isBlank() -> UsernameValidity.EMPTY

        // Bounds are inclusive: "ab" gives INVALID_LEN, while "_ab" passes the length test and
        // gives STARTS_WITH_UNDERSCORE before the character check runs.
        username.length !in 3..25 -> UsernameValidity.INVALID_LEN

        username.startsWith("_") -> UsernameValidity.STARTS_WITH_UNDERSCORE

        // Anything outside letters, digits and underscore, such as a space or hyphen, ends here as
        // INVALID.
        !username.isValidUsername() -> UsernameValidity.INVALID

        else -> UsernameValidity.VALID
    }

    fun checkEmailValidity(email: String): EmailValidity = when {
        email.isBlank() -> EmailValidity.EMPTY

        !email.isValidEmail() -> EmailValidity.INVALID

        else -> EmailValidity.VALID
    }

    /**
     * Every password result here is an error, so errorResId is never null, unlike the username and
     * email enums; success is expressed by PasswordValidityResponse.Valid instead.
     */
    enum class PasswordValidity(@StringRes val errorResId: Int) {
        EMPTY(R.string.password_error_required),
        TOO_SHORT(R.string.password_error_length_too_short),
        TOO_LONG(R.string.password_error_length_long),
        TOO_WEAK(R.string.password_error_too_weak)
    }

    // Null implies valid input, otherwise the number corresponds to the string resource to display
    enum class UsernameValidity(@StringRes val errorResId: Int?) {
        EMPTY(R.string.username_error_required),
        INVALID_LEN(R.string.username_error_length),
        STARTS_WITH_UNDERSCORE(R.string.username_error_underscore),
        INVALID(R.string.username_error_alphanumeric),
        VALID(null)
    }

    enum class EmailValidity(@StringRes val errorResId: Int?) {
        EMPTY(R.string.email_error_required),
        INVALID(R.string.email_error_invalid),
        VALID(null)
    }

    sealed class PasswordValidityResponse {
        data class Error(val result: PasswordValidity) : PasswordValidityResponse()
        data class Valid(val strength: PasswordStrength) : PasswordValidityResponse()
    }

    private fun CharSequence.isValidUsername(): Boolean {
        // The pattern's star also matches an empty string, so the isNotEmpty check is what rejects
        // empty input here.
        return isNotEmpty() && usernameRegex.matcher(this).matches()
    }

    private fun getPasswordStrengthFromScore(score: Int): PasswordStrength {
        // Scores 1 and 2 map to Weak and 3 and 4 to Strong; 0 or any value outside 1 to 4, such as
        // 5, falls to Default.
        return when (score) {
            1, 2 -> PasswordStrength.Weak
            3, 4 -> PasswordStrength.Strong
            else -> PasswordStrength.Default
        }
    }

    enum class PasswordStrength {
        Weak,
        Strong,
        Default
    }

    companion object {
        private val usernameRegex: Pattern =
            Pattern.compile("^[a-zA-Z0-9_]*$")
    }
}
