package tv.twitch.android.shared.fused.locale;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The user's country, fused from the country of the IP address (fetched by
 * {@link FusedLocaleUpdater}) and, until that is known, the device locale. Written in Java so
 * Kotlin callers may read it both as {@code countryCodeFromIp} and {@code getCountryCodeFromIp()}.
 */
public class FusedLocaleProvider {
    private final FusedLocalePreferences prefs;

    @Inject
    public FusedLocaleProvider(FusedLocalePreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * @return the lower case ISO 3166 alpha-2 country code (as the taxable countries list and the
     * postal code check name them) of the IP address as last fetched, or
     * of the device locale before the first fetch.
     */
    public String getCountryCodeFromIp() {
        String ipCountryCode = prefs.getIpCountryCode();
        if (ipCountryCode != null && !ipCountryCode.isEmpty()) {
            return ipCountryCode.toLowerCase(Locale.ROOT);
        }
        return Locale.getDefault().getCountry().toLowerCase(Locale.ROOT);
    }
}
