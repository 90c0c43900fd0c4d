@file:JvmName("EmailExtensionsKt")

package tv.twitch.android.util

import android.util.Patterns

/**
 * True when the text has the form of an email address.
 */
fun CharSequence?.isValidEmail(): Boolean =
    !this.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
