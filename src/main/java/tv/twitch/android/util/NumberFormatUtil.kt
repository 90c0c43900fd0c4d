package tv.twitch.android.util

import android.icu.text.CompactDecimalFormat
import android.os.Build
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object NumberFormatUtil {

    /**
     * One hundredth of a million, and also the Korean cutoff below which counts are shown in full.
     */
    private const val POINT_ZERO_ONE_MILLION: Int = 10_000

    private const val ONE_THOUSAND_LONG: Long = 1_000L
    private const val ONE_MILLION_LONG: Long = 1_000_000L
    private const val ONE_BILLION_LONG: Long = 1_000_000_000L

    private const val ONE_MILLION_DOUBLE: Double = 1_000_000.0
    private const val ONE_BILLION_DOUBLE: Double = 1_000_000_000.0
    private const val ONE_THOUSAND_DOUBLE: Double = 1_000.0

    // these are useful when doing modulo operations with large numbers
    // to figure out what units to focus on
    private const val POINT_ONE_THOUSAND = 100
    private const val POINT_ONE_MILLION = 100_000
    private const val POINT_ONE_BILLION = 100_000_000

    private const val ONE_THOUSAND_POINT_ZERO_SHORT_FORMAT = "%.0fK"
    private const val ONE_THOUSAND_SHORT_FORMAT = "%.1fK"
    private const val ONE_THOUSAND_POINT_ZERO_SHORT_FORMAT_GERMAN = "%.0f Tsd."
    private const val ONE_THOUSAND_SHORT_FORMAT_GERMAN = "%.1f Tsd."
    private const val ONE_MILLION_POINT_ZERO_SHORT_FORMAT = "%.0fM"
    private const val ONE_MILLION_SHORT_FORMAT = "%.1fM"
    private const val ONE_MILLION_POINT_ONE_LONG_FORMAT = "%.1f million"
    private const val ONE_MILLION_POINT_ZERO_LONG_FORMAT = "%.0f million"
    private const val ONE_MILLION_LONG_FORMAT = "%.2f million"
    private const val ONE_BILLION_POINT_ZERO_SHORT_FORMAT = "%.0fB"
    private const val ONE_BILLION_SHORT_FORMAT = "%.1fB"

    private val KOREAN_LOCALE: Locale? = Locale.KOREAN

    // zeroes out the lower digits of value, keeping its leading digits
    private fun roundDownToSignificantDigits(value: Long, significantDigits: Int): Long {
        var divisor = 1
        var remaining = value
        while (remaining > Math.pow(10.0, significantDigits.toDouble()).toLong()) {
            divisor *= 10
            remaining /= 10
        }
        val divisorLong = divisor.toLong()
        return value / divisorLong * divisorLong
    }

    /**
     * "Needless ints" here means those below 10,000 where format shouldn't need a comma separator regardless of locale
     * In the Korean locale, this is "만" at 10,000
     */
    @JvmStatic
    fun getFormatNeedlessIntMaxWidthSampleText(): String {
        // Korean counts stay unabbreviated up to 9,999 in localizedFormat, so the widest sample
        // needs four digits. Below API 24 the unlocalized path abbreviates at 1,000, so three
        // digits suffice.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Locale.getDefault().language == KOREAN_LOCALE?.language) {
            "0000"
        } else {
            "000"
        }
    }

    /**
     * CompactDecimalFormat from android.icu needs API 24, so older devices fall back to the en-US
     * style formatter.
     */
    @JvmStatic
    @JvmOverloads
    fun api24PlusLocalizedAbbreviation(value: Int, longForm: Boolean = false): String =
        api24PlusLocalizedAbbreviation(value.toLong(), longForm)

    @JvmStatic
    @JvmOverloads
    fun api24PlusLocalizedAbbreviation(value: Long, longForm: Boolean = false): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            localizedFormat(value, Locale.getDefault(), longForm)
        } else {
            unlocalizedFormat(value, longForm)
        }

    /**
     *  Format an arbitrary number as short or long format for @param locale using either K, B, M, million or mil
     *  at 1000 and above for a maximum 3 significant digits.
     *
     *  Here's the difference between CompactStyle.LONG and CompactStyle.SHORT that might matter:
     *      In English, an example difference between SHORT (default) and LONG style:
     *          SHORT:
     *              thousands: "K"
     *              millions: "M"
     *          LONG:
     *              thousands: "thousand"
     *              millions: "million"
     *  @param value the number to format
     *  @param locale format using rules for this locale
     *  @param longForm format as long or short style? Default to short for most purposes like when viewer counts are
     *  displayed most places. Set true when desired. The long style is only used in the millions.
     *  @param fullPrecision allow up to 6 integer digits instead of 3
     */
    fun localizedFormat(
        value: Long,
        locale: Locale,
        longForm: Boolean = false,
        fullPrecision: Boolean = false,
    ): String {
        return if (value < POINT_ZERO_ONE_MILLION && locale.language == KOREAN_LOCALE?.language) {
            // Korean counts below 10,000 are shown in full
            value.toString()
        } else if (ONE_THOUSAND_LONG <= value && value < ONE_MILLION_LONG && locale.language == Locale.GERMAN.language &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            // German thousands keep one fraction digit when the hundreds place isn't zero
            val valueDouble = value.toDouble().div(ONE_THOUSAND_DOUBLE)
            // A nonzero hundreds digit keeps one fraction digit, e.g. 2,050 leaves 50, below 100,
            // so it prints as "2 Tsd."
            val numString = if (value % ONE_THOUSAND_LONG >= POINT_ONE_THOUSAND) {
                String.format(ONE_THOUSAND_SHORT_FORMAT_GERMAN, valueDouble)
            } else {
                String.format(ONE_THOUSAND_POINT_ZERO_SHORT_FORMAT_GERMAN, valueDouble)
            }
            numString
        } else {
            // The long style applies only from one million up to just under a billion. Thousands
            // and billions always use the short style.
            val style = if (longForm && ONE_MILLION_LONG <= value && value < ONE_BILLION_LONG) {
                CompactDecimalFormat.CompactStyle.LONG
            } else {
                CompactDecimalFormat.CompactStyle.SHORT
            }
            val cdf = CompactDecimalFormat.getInstance(locale, style)
            // The digit count follows how many whole units the chosen scale holds. For 12,345 that
            // is 12 thousands, giving 3 digits and "12.3K"; below 1,000 it gives 3, so 999 prints
            // in full.
            val maxSigDigits = if (fullPrecision) {
                maximumSignificantDigitsForMaximumIntegerDigits6AndMaximumFractionDigits1(value)
            } else {
                maximumSignificantDigitsForMaximumIntegerDigits3AndMaximumFractionDigits1(value)
            }

            // the long style gets one more significant digit
            cdf.maximumSignificantDigits =
                if (style == CompactDecimalFormat.CompactStyle.LONG) {
                    // For example, 1,234,567 in long style gets 3 digits, giving "1.23 million" in
                    // English rather than "1.2".
                    maxSigDigits + 1
                } else {
                    maxSigDigits
                }
            cdf.format(value)
        }
    }

    // includes both decimal and integer significant places
    private fun maximumSignificantDigitsForMaximumIntegerDigits6AndMaximumFractionDigits1(value: Long): Int {
        // Only millions and billions are counted here, e.g. 45,600,000 has 45 whole millions,
        // giving 3 digits.
        val millions = value / ONE_MILLION_LONG
        val power = if (millions >= 1_000) {
            maximumSignificantDigitsForTensUnit(value / ONE_BILLION_LONG) ?: 4
        } else {
            maximumSignificantDigitsForTensUnit(millions) ?: 6
        }
        return power
    }

    // includes both decimal and integer significant places
    private fun maximumSignificantDigitsForMaximumIntegerDigits3AndMaximumFractionDigits1(value: Long): Int {
        val thousands = value / ONE_THOUSAND_LONG
        // The scale steps up by a factor of a thousand whenever the current unit count reaches
        // 1,000.
        val power = if (thousands >= 1_000) {
            val millions = value / ONE_MILLION_LONG
            if (millions >= 1_000) {
                maximumSignificantDigitsForTensUnit(value / ONE_BILLION_LONG) ?: 4
            } else {
                maximumSignificantDigitsForTensUnit(millions) ?: 4
            }
        } else {
            maximumSignificantDigitsForTensUnit(thousands) ?: 3
        }
        return power
    }

    // significant digits for a unit count of up to four integer digits, or null when there is no whole unit
    private fun maximumSignificantDigitsForTensUnit(value: Long): Int? {
        // One more than the unit count's integer digits, leaving room for one fraction digit.
        return if (value >= 1_000) {
            5
        } else if (value >= 100) {
            4
        } else if (value >= 10) {
            3
        } else if (value >= 1) {
            2
        } else {
            null
        }
    }

    /**
     * Unlocalized format for an arbitrary int used to abbreviate at 1000 and above for a maximum 3 significant
     * digits, and by default, abbreviates at "K", "M" or "B".
     *
     * Specifying longForm results in a version of the format that displays "million" for millions.
     *
     * Specifying "fullPrecision" leaves values below one million unabbreviated.
     *
     * Results in the numbers formatted for en-US
     * @param value the number to format
     * @param longForm format millions as long or short style?
     * @param fullPrecision leave values below one million unabbreviated?
     */
    fun unlocalizedFormat(
        value: Long,
        longForm: Boolean = false,
        fullPrecision: Boolean = false,
    ): String {
        val doubleRep = value.toDouble()
        return if (doubleRep >= ONE_BILLION_DOUBLE) {
            val valueDouble = doubleRep / ONE_BILLION_DOUBLE
            // A nonzero hundred-millions digit keeps one fraction digit, e.g. 2,050,000,000 prints
            // as "2B".
            val numString = if (value % ONE_BILLION_LONG >= POINT_ONE_BILLION) {
                String.format(ONE_BILLION_SHORT_FORMAT, valueDouble)
            } else {
                String.format(ONE_BILLION_POINT_ZERO_SHORT_FORMAT, valueDouble)
            }
            numString
        } else if (doubleRep >= ONE_MILLION_DOUBLE) {
            val valueDouble = doubleRep / ONE_MILLION_DOUBLE
            val numString = if (longForm) {
                // Long form: a remainder below 10,000 prints whole millions; otherwise a nonzero
                // ten-thousands digit adds a second fraction digit. For example, 2,010,000 gives
                // "2.01 million", 1,200,000 gives "1.2 million" and 1,005,000 gives "1 million".
                if (value % ONE_MILLION_LONG >= POINT_ZERO_ONE_MILLION) {
                    if (value % POINT_ONE_MILLION >= POINT_ZERO_ONE_MILLION) {
                        String.format(ONE_MILLION_LONG_FORMAT, valueDouble)
                    } else {
                        String.format(ONE_MILLION_POINT_ONE_LONG_FORMAT, valueDouble)
                    }
                } else {
                    String.format(ONE_MILLION_POINT_ZERO_LONG_FORMAT, valueDouble)
                }
            } else {
                // For example, 1,050,000 leaves 50,000, below 100,000, so it prints as "1M".
                if (value % ONE_MILLION_LONG >= POINT_ONE_MILLION) {
                    String.format(ONE_MILLION_SHORT_FORMAT, valueDouble)
                } else {
                    String.format(ONE_MILLION_POINT_ZERO_SHORT_FORMAT, valueDouble)
                }
            }
            numString
        } else if (doubleRep >= ONE_THOUSAND_DOUBLE && !fullPrecision) {
            val valueDouble = doubleRep / ONE_THOUSAND_DOUBLE
            // For example, 1,050 prints as "1K", while 1,999 keeps a fraction digit that rounds up
            // to two thousand.
            if (value % ONE_THOUSAND_LONG >= POINT_ONE_THOUSAND) {
                String.format(ONE_THOUSAND_SHORT_FORMAT, valueDouble)
            } else {
                String.format(ONE_THOUSAND_POINT_ZERO_SHORT_FORMAT, valueDouble)
            }
        } else {
            // Values below 1,000, all negatives, and with fullPrecision anything below a million
            // are printed in full.
            value.toString()
        }
    }

    /**
     * Given a double, return a string that removes the trailing zeros to the right of the decimal point and properly
     * localizes the number.
     *
     * e.g., localizedFormatForDouble(1.80) returns "1.8"
     */
    fun localizedFormatForDouble(
        double: Double,
        maxFractionDigits: Int? = null,
        minFractionDigits: Int? = null,
        locale: Locale = Locale.getDefault(),
    ): String {
        return DecimalFormat.getInstance(locale).apply {
            // The minimum is set before the maximum, so a maximum below the minimum wins by
            // lowering it. A null leaves the locale default.
            minFractionDigits?.let { minimumFractionDigits = it }
            maxFractionDigits?.let { maximumFractionDigits = it }
        }.format(double)
    }

    fun format(value: Any?): String {
        // NumberFormat throws IllegalArgumentException when value is not a Number. Null gives "".
        if (value == null) return ""
        return NumberFormat.getInstance(Locale.getDefault()).format(value)
    }
}
