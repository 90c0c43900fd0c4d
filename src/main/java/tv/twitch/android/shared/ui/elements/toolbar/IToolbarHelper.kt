package tv.twitch.android.shared.ui.elements.toolbar

import androidx.annotation.StringRes

/**
 * The toolbar controls a screen offers: title, back navigation and one text action button.
 */
interface IToolbarHelper {
    fun setToolbarTitle(@StringRes titleResId: Int)

    fun setToolbarTitle(title: CharSequence?)

    fun setToolbarVisibility(visible: Boolean)

    fun setBackNavigationListener(listener: () -> Unit)

    fun setNavigationOnClickListener(listener: () -> Unit)

    fun setActionButtonText(text: CharSequence?)

    fun setActionButtonListener(listener: () -> Unit)

    fun setActionButtonVisibility(visible: Boolean)

    fun setActionButtonEnabled(enabled: Boolean)
}
