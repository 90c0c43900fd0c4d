/*
 * Formats a phone number for the device's country with Android's PhoneNumberUtils. If formatting
 * fails, it reports a non-fatal error and falls back to the input as given.
 */
package tv.twitch.android.shared.login.components.phonenumber

import android.telephony.PhoneNumberUtils
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.device.locale.LocaleUtil
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.util.LogArg

class PhoneNumberUtil @Inject constructor (
    private val localeUtil: LocaleUtil,
    private val crashReporterUtil: CrashReporterUtil
) {
    fun formatPhoneNumber(phoneNumber: String): String {
        // The country comes from localeUtil.countryCodeIso on each call, so a change in locale
        // changes the format.
        val formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber,  localeUtil.countryCodeIso)
        // A null result means formatting failed. The raw number and the country code are then
        // logged, and the input is returned unchanged, so callers always get a non-null string;
        // for example, an unformattable "abc" comes back as "abc".
        return if (formattedNumber == null) {
            crashReporterUtil.logNonFatalException(
                IllegalArgumentException("format phone number failed"),
                R.string.format_phone_number_failed_message,
                LogArg.Unsafe(phoneNumber),
                LogArg.Unsafe(localeUtil.countryCodeIso)
            )
            phoneNumber
        } else formattedNumber
    }
}
