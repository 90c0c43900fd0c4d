package tv.twitch.android.shared.login.components.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The e-mail address or phone number (value) that a recovery request goes to. Parcelable, so
 * the recovery screens pass it to each other in their arguments.
 */
@Parcelize
data class PasswordResetAccount(
    val type: AccountType,
    val value: String
) : Parcelable
