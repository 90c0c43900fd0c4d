/*
 * Supplies AdEdgeEligibilityFetcher to dependency injection from four providers covering session
 * context, Chromecast state, theatre ad state and experiments. The get method resolves all four
 * and builds a new fetcher on every call, while create wraps providers and newInstance accepts
 * resolved values. All three routes reach one constructor with the same argument order.
 */
package tv.twitch.android.shared.ad.edge.api.eligibility;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.ad.context.AdSessionContextProvider;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.chromecast.ChromecastHelper;

public final class AdEdgeEligibilityFetcher_Factory implements Factory<AdEdgeEligibilityFetcher> {
  private final Provider<AdSessionContextProvider> adSessionContextProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * Only stores the providers; none is invoked until get runs.
   */
  public AdEdgeEligibilityFetcher_Factory(Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.adSessionContextProvider = adSessionContextProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public AdEdgeEligibilityFetcher get() {
    // There is no caching: two get calls produce two fetchers, each built from whatever the
    // providers return at that moment.
    return newInstance(adSessionContextProvider.get(), chromecastHelperProvider.get(), theatreAdsStateProvider.get(), experimentHelperProvider.get());
  }

  public static AdEdgeEligibilityFetcher_Factory create(
      Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new AdEdgeEligibilityFetcher_Factory(adSessionContextProvider, chromecastHelperProvider, theatreAdsStateProvider, experimentHelperProvider);
  }

  public static AdEdgeEligibilityFetcher newInstance(
      AdSessionContextProvider adSessionContextProvider, ChromecastHelper chromecastHelper,
      TheatreAdsStateProvider theatreAdsState, ExperimentHelper experimentHelper) {
    // Arguments go through in the order the fetcher constructor declares them, matching the field
    // order used by get.
    return new AdEdgeEligibilityFetcher(adSessionContextProvider, chromecastHelper, theatreAdsState, experimentHelper);
  }
}
