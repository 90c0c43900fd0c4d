/*
 * Derives language and country strings from a Locale fixed at construction, and create() takes the
 * JVM default locale. An en-US-POSIX locale supplies the lowercasing rules, so the lowercased
 * codes don't vary with the user's own locale.
 */
package tv.twitch.android.core.device.locale

import java.util.Locale

class LocaleUtil private constructor(
    private val defaultLocale: Locale,
    private val posixLocale: Locale
) {
    companion object {
        @JvmStatic
        fun create() = LocaleUtil(Locale.getDefault())
    }

    constructor(defaultLocale: Locale) : this(defaultLocale, Locale("en", "US", "POSIX"))

    fun getUserLanguageCode(): String = defaultLocale.language

    fun getUserLanguageTag(): String {
        return defaultLocale.toLanguageTag().lowercase()
    }

    fun getUserLanguageTagNoLowerCase(): String {
        return defaultLocale.toLanguageTag()
    }

    fun getApiLanguageCodeFromLocale(): String {
        // For language "pt" and country "BR" this gives "pt-br", and an empty country leaves a
        // trailing "-".
        return "${defaultLocale.language.lowercase(posixLocale)}-${defaultLocale.country.lowercase(posixLocale)}"
    }

    val apiLanguageCodeFromLocale: String
        @JvmName("apiLanguageCodeFromLocale") get() = getApiLanguageCodeFromLocale()

    fun getCountryCode(): String = defaultLocale.country.lowercase(posixLocale)

    val countryCodeIso: String
        get() = defaultLocale.country
}
