/*
 * Builds a FusedLocaleUpdater from a preferences object and an IP country code API. Both are held
 * as providers and resolved only inside get(), which returns a new updater each time.
 */
package tv.twitch.android.shared.fused.locale;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.locale.IpCountryCodeApi;

public final class FusedLocaleUpdater_Factory implements Factory<FusedLocaleUpdater> {
    private final Provider<FusedLocalePreferences> prefsProvider;
    private final Provider<IpCountryCodeApi> ipCountryCodeApiProvider;

    public FusedLocaleUpdater_Factory(Provider<FusedLocalePreferences> prefsProvider, Provider<IpCountryCodeApi> ipCountryCodeApiProvider) {
        this.prefsProvider = prefsProvider;
        this.ipCountryCodeApiProvider = ipCountryCodeApiProvider;
    }

    @Override
    public FusedLocaleUpdater get() {
        // Preferences are resolved before the country code API. A failure in the first provider
        // leaves the second one unasked.
        return newInstance(prefsProvider.get(), ipCountryCodeApiProvider.get());
    }

    public static FusedLocaleUpdater_Factory create(Provider<FusedLocalePreferences> prefsProvider, Provider<IpCountryCodeApi> ipCountryCodeApiProvider) {
        return new FusedLocaleUpdater_Factory(prefsProvider, ipCountryCodeApiProvider);
    }

    public static FusedLocaleUpdater newInstance(FusedLocalePreferences prefs, IpCountryCodeApi ipCountryCodeApi) {
        return new FusedLocaleUpdater(prefs, ipCountryCodeApi);
    }
}
