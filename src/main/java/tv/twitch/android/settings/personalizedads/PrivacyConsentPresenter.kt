package tv.twitch.android.settings.personalizedads

import android.view.Menu

/**
 * A privacy consent screen's presenter (personalized ads or cookie consent) as its fragment drives
 * it: the options menu and the back press.
 */
interface PrivacyConsentPresenter {
    fun createOptionsMenu(menu: Menu)

    fun prepareOptionsMenu(menu: Menu)

    /** True when the press was handled (e.g. a discard prompt was shown). */
    fun onBackPressed(): Boolean
}
