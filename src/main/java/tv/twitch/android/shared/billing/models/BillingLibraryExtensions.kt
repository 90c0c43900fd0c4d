package tv.twitch.android.shared.billing.models

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import java.util.Currency
import kotlin.math.pow

/**
 * Google Play Billing Library returns price in terms of "micro-units".
 * We normalize this by dividing back down to the currency's minor-units.
 */
fun SkuDetails.getNormalizedPrice(): Int {
    val currencyMinorUnitDigits = Currency.getInstance(priceCurrencyCode).defaultFractionDigits
    val microUnitsPerCurrencyMinorUnitPower = 6
    // Example: USD has 2 fraction digits, so the divisor is 10^4 and 4,990,000 micros become 499.
    val divisor = 10.0.pow(microUnitsPerCurrencyMinorUnitPower - currencyMinorUnitDigits)

    // toInt truncates any remainder.
    return (priceAmountMicros / divisor).toInt()
}

fun BillingResult.getLoggingMessage(customMessage: String? = null) = "BillingResult[$responseCode] - $debugMessage - ${customMessage ?: ""}"
