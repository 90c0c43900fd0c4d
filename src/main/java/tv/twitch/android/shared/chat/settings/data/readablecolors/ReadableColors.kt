package tv.twitch.android.shared.chat.settings.data.readablecolors

import android.content.ContextWrapper
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import javax.inject.Inject
import kotlin.math.pow
import tv.twitch.android.app.core.ThemeManager
import tv.twitch.android.util.Logger

/**
 * @property context - The Android context, injected by Dagger
 * @property readableColorsCache - An LRUCache to store color values we've already computed
 */
class ReadableColors @Inject constructor(
    context: ContextWrapper,
    private val readableColorsCache: ReadableColorsCache
) {
    // 4.5 is the minimum value before text legibility starts to decline
    internal val minimumTextContrast = 4.5

    internal val twitchAccessibilityChatTextDarkestGray =
        Color.parseColor("#7A7A7A")
    internal val twitchAccessibilityChatTextLightestGray =
        Color.parseColor("#717171")

    private val adjustmentStep = 0.1
    private val maxAdjustmentSteps = 50
    /**
     * 50^(1/1.1) ≈ 35.03, giving minimumBrightness ≈ 0.137 and maximumBrightness ≈ 0.863.
     */
    private val maximumBrightnessAdjustment = maxAdjustmentSteps.toDouble().pow(1.0 / (adjustmentStep + 1.0))

    // The minimumBrightness is the absolute minimum value from which we can derive a readable color. The maximumBrightness is the highest value from which we can derive a readable color.
    private val minimumBrightness = maximumBrightnessAdjustment / 255.0
    private var maximumBrightness = (255.0 - maximumBrightnessAdjustment) / 255.0

    /**
     * Instance state shared across calls; reset at the start of every adjustment loop.
     */
    private var iterationCounter = maxAdjustmentSteps

    internal var backgroundColor =
        ThemeManager.getThemeBackgroundColor(context)

    /**
     * Colors that already contrast enough with the background are returned unchanged, and colors adjusted before come from readableColorsCache.
     * Otherwise we pass the value through ColorUtils.colorToLAB, which returns a DoubleArray usable by ColorUtils.LABToColor.
     * To this DoubleArray, the following values represent the following:
     * Index 0: luminosity
     * Index 1: a color channel, going from green (-) to magenta (+)
     * Index 2: b color channel, going from blue (-) to yellow (+)
     * Once we have an array with these values, we adjust the luminosity up to maxAdjustmentSteps times. We instantiate the adjustedColor argument as the inputted color.
     * For each color, we check its contrast with the background color.
     * We do not consider a color to be readable until its contrast with the background color reaches the minimumTextContrast.
     * As a general principle here, it's best to make as few changes as possible so we end up as close to the source color as possible.
     * For this, we use a step counter and the adjustmentStep property, allowing us to make small changes until we get the value we are looking for.
     * @param {Int} passedColor - an RGB color
     * @return {Int} - a new RGB color value
     */
    fun improveLegibility(
        passedColor: Int
    ): Int {
        val isBackgroundColorDark =
            ColorUtils.calculateLuminance(backgroundColor) < 0.5
        var currentContrast = ColorUtils.calculateContrast(passedColor, backgroundColor)

        // Contrast of exactly 4.5 does not return here; it skips the loop and caches passedColor
        // unchanged.
        if (currentContrast > minimumTextContrast) {
            return passedColor
        }

        var adjustedColor = passedColor

        // The lookup is by passed color only; the stored backgroundColor is not compared here.
        val adjustedColorValues = readableColorsCache.get(adjustedColor)
        if (adjustedColorValues != null) {
            return adjustedColorValues.adjustedColor
        }

        // If the passedColor is extremely dark, there won't be an adjustedColor that can 'pass', so we hard code a default value that we know will pass the contrast ratio test.
        if (isBackgroundColorDark && ColorUtils.calculateLuminance(adjustedColor) < minimumBrightness) {
            // Fallbacks return without a contrast check and are not cached.
            return twitchAccessibilityChatTextDarkestGray
        }
        // If the passedColor is extremely light, there won't be an adjustedColor that can 'pass', so we hard-code a default value that we know will pass the contrast ratio test.
        if (!isBackgroundColorDark && ColorUtils.calculateLuminance(adjustedColor) > maximumBrightness) {
            return twitchAccessibilityChatTextLightestGray
        }

        // Start from zero so the luminosity is taken from this color on the first pass
        var lRGB = 0.0
        // Up to 51 passes, as the counter runs from 50 down to 0 inclusive.
        iterationCounter = maxAdjustmentSteps

        while (iterationCounter >= 0 && currentContrast < minimumTextContrast) {
            // LAB is rebuilt from passedColor each pass, so a and b keep the original hue and only
            // luminosity moves.
            ColorUtils.colorToLAB(passedColor, labColorArray)

            if (lRGB == 0.0) lRGB += labColorArray[0]
            if (isBackgroundColorDark) {
                // Compounds by 10% per pass, e.g. L 40 → 44 → 48.4; a light background scales down
                // instead.
                lRGB += (adjustmentStep * lRGB)
            } else {
                lRGB -= (adjustmentStep * lRGB)
            }

            adjustedColor = ColorUtils.LABToColor(lRGB, labColorArray[1], labColorArray[2])
            currentContrast = ColorUtils.calculateContrast(
                adjustedColor,
                backgroundColor
            )

            iterationCounter--
        }

        Logger.d("Cache newly adjusted color locally")
        // Cached even when the loop ran out before reaching minimumTextContrast, so later calls
        // return that last attempt.
        readableColorsCache.cache(
            passedColor, ReadableColorsCache.UIAdjustedColors(
            adjustedColor,
            backgroundColor
        )
        )

        Logger.d("Color was adjusted. Returning final color.")
        return adjustedColor
    }

    private val labColorArray = DoubleArray(3)
}
