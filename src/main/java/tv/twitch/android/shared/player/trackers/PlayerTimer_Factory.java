/*
 * Builds PlayerTimer objects from three providers: a Chromecast helper, a Scheduler and a theatre
 * ads state provider. get reads each provider once per call and hands the results to newInstance,
 * which calls the PlayerTimer constructor. create only stores the providers.
 */
package tv.twitch.android.shared.player.trackers;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.chromecast.IChromecastHelper;

public final class PlayerTimer_Factory implements Factory<PlayerTimer> {
  private final Provider<IChromecastHelper> chromecastHelperProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  /**
   * The field name drops the Provider suffix because the wrapped type already ends in Provider.
   * get on it returns the ads state object.
   */
  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  public PlayerTimer_Factory(Provider<IChromecastHelper> chromecastHelperProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider) {
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
  }

  @Override
  public PlayerTimer get() {
    // Reads all three providers on every call, so each PlayerTimer is a new object. The argument
    // order must match newInstance: helper, scheduler, then ads state.
    return newInstance(chromecastHelperProvider.get(), mainThreadSchedulerProvider.get(), theatreAdsStateProvider.get());
  }

  public static PlayerTimer_Factory create(Provider<IChromecastHelper> chromecastHelperProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider) {
    return new PlayerTimer_Factory(chromecastHelperProvider, mainThreadSchedulerProvider, theatreAdsStateProvider);
  }

  /**
   * Lets a caller that already has the three objects build a PlayerTimer directly, without going
   * through any provider.
   */
  public static PlayerTimer newInstance(IChromecastHelper chromecastHelper,
      Scheduler mainThreadScheduler, TheatreAdsStateProvider theatreAdsStateProvider) {
    return new PlayerTimer(chromecastHelper, mainThreadScheduler, theatreAdsStateProvider);
  }
}
