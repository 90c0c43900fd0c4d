/*
 * Obtains the CookieConsentItem for a details screen by fetching the CookieConsentDetailsFragment
 * from its provider and asking CookieConsentDetailsFragmentModule to derive the item from that
 * fragment. The module is fixed at construction, while the fragment is resolved again on every
 * request.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.settings.cookieconsent.CookieConsentDetailsFragment;
import tv.twitch.android.settings.cookieconsent.CookieConsentItem;

public final class CookieConsentDetailsFragmentModule_ProvideCookieConsentItemFactory implements Factory<CookieConsentItem> {
    private final CookieConsentDetailsFragmentModule module;
    private final Provider<CookieConsentDetailsFragment> fragmentProvider;

    public CookieConsentDetailsFragmentModule_ProvideCookieConsentItemFactory(CookieConsentDetailsFragmentModule module, Provider<CookieConsentDetailsFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override // javax.inject.Provider
    public CookieConsentItem get() {
        // The fragment must already be available from its provider when this runs. The item is
        // derived from whatever fragment the provider returns at call time.
        return provideCookieConsentItem(this.module, this.fragmentProvider.get());
    }

    public static CookieConsentDetailsFragmentModule_ProvideCookieConsentItemFactory create(CookieConsentDetailsFragmentModule module, Provider<CookieConsentDetailsFragment> fragmentProvider) {
        return new CookieConsentDetailsFragmentModule_ProvideCookieConsentItemFactory(module, fragmentProvider);
    }

    public static CookieConsentItem provideCookieConsentItem(CookieConsentDetailsFragmentModule module, CookieConsentDetailsFragment fragment) {
        // checkNotNullFromProvides turns a null item from the module into a NullPointerException,
        // so the details screen is never injected with a null item.
        return Preconditions.checkNotNullFromProvides(module.provideCookieConsentItem(fragment));
    }
}
