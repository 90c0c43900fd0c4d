package tv.twitch.android.provider.primary.fragment.activity

import androidx.annotation.FractionRes

/**
 * Sets the margins of the primary activity's fragment container.
 */
interface PrimaryFragmentActivityContainerController {
    fun setDefaultContainerMargins()

    /**
     * @param startFractionRes the start margin, as a fraction of the width.
     * @param endFractionRes the end margin, as a fraction of the width.
     * @param topMargin the top margin in pixels.
     */
    fun setFragmentContainerMargins(@FractionRes startFractionRes: Int, @FractionRes endFractionRes: Int, topMargin: Int)
}
