/*
 * Supplies the CookieConsentItem for the details screen by reading it from the fragment's
 * arguments under a fixed key.
 */
package tv.twitch.android.settings.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.settings.cookieconsent.CookieConsentDetailsFragment
import tv.twitch.android.settings.cookieconsent.CookieConsentItem

@Module
class CookieConsentDetailsFragmentModule {

    @Provides
    fun provideCookieConsentItem(fragment: CookieConsentDetailsFragment): CookieConsentItem {
        // Missing arguments and a missing entry both throw IllegalStateException, so the fragment
        // must be created with the item stored under this key.
        return fragment.arguments?.getParcelable<CookieConsentItem>("cookieConsentDetailPageKey")
            ?: throw IllegalStateException("Missing cookie consent item")
    }

}
