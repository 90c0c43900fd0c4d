/*
 * Builds TwitchMobileWebUri instances for Dagger from four providers: an account manager, an app
 * session id tracker, a String device id and a build config helper. Each get() resolves all four
 * providers and hands the results to newInstance, which calls the constructor directly. The
 * constructor and create only store the providers and resolve nothing.
 */
package tv.twitch.android.shared.webview.mobileweb;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.analytics.AppSessionIdTracker;

public final class TwitchMobileWebUri_Factory implements Factory<TwitchMobileWebUri> {
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<AppSessionIdTracker> appSessionIdTrackerProvider;

  private final Provider<String> uniqueDeviceIdProvider;

  private final Provider<BuildConfigUtil> buildConfigProvider;

  public TwitchMobileWebUri_Factory(Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<AppSessionIdTracker> appSessionIdTrackerProvider,
      Provider<String> uniqueDeviceIdProvider, Provider<BuildConfigUtil> buildConfigProvider) {
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.appSessionIdTrackerProvider = appSessionIdTrackerProvider;
    this.uniqueDeviceIdProvider = uniqueDeviceIdProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  /**
   * Creates a new TwitchMobileWebUri on every call. The four values are taken from their providers
   * at this moment, so the device id String is whatever its provider returns now.
   */
  @Override
  public TwitchMobileWebUri get() {
    return newInstance(twitchAccountManagerProvider.get(), appSessionIdTrackerProvider.get(), uniqueDeviceIdProvider.get(), buildConfigProvider.get());
  }

  public static TwitchMobileWebUri_Factory create(
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<AppSessionIdTracker> appSessionIdTrackerProvider,
      Provider<String> uniqueDeviceIdProvider, Provider<BuildConfigUtil> buildConfigProvider) {
    return new TwitchMobileWebUri_Factory(twitchAccountManagerProvider, appSessionIdTrackerProvider, uniqueDeviceIdProvider, buildConfigProvider);
  }

  /**
   * Takes the four objects in constructor order and builds one without any providers, for code
   * that already holds them.
   */
  public static TwitchMobileWebUri newInstance(TwitchAccountManager twitchAccountManager,
      AppSessionIdTracker appSessionIdTracker, String uniqueDeviceId,
      BuildConfigUtil buildConfig) {
    return new TwitchMobileWebUri(twitchAccountManager, appSessionIdTracker, uniqueDeviceId, buildConfig);
  }
}
