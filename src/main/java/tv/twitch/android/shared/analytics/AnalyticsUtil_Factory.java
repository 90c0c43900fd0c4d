/*
 * Creates AnalyticsUtil objects from seven injected providers through Dagger's Factory interface.
 * The constructor only stores the providers. Each get() call then resolves all seven and passes
 * them, in constructor order, to newInstance, which calls the AnalyticsUtil constructor. create is
 * the static wiring entry point, and newInstance also lets a caller build the object directly from
 * already resolved dependencies.
 */
package tv.twitch.android.shared.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Display;
import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.buildconfig.IBuildConfig;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.network.NetworkManager;

public final class AnalyticsUtil_Factory implements Factory<AnalyticsUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  /**
   * The field is named for a display utility, but its type is Display, which is what newInstance
   * receives.
   */
  private final Provider<Display> displayUtilProvider;

  /**
   * This is a Provider of an AdIdentifierProvider, so get() yields the AdIdentifierProvider object
   * itself, and that object is what AnalyticsUtil is given.
   */
  private final Provider<AdIdentifierProvider> adIdentifierProvider;

  /**
   * BuildConfigUtil and IBuildConfig are distinct types with separate providers, and both must be
   * bound for get() to succeed.
   */
  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  private final Provider<IBuildConfig> buildConfigProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public AnalyticsUtil_Factory(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<Display> displayUtilProvider, Provider<AdIdentifierProvider> adIdentifierProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<IBuildConfig> buildConfigProvider, Provider<NetworkManager> networkManagerProvider) {
    this.contextProvider = contextProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.displayUtilProvider = displayUtilProvider;
    this.adIdentifierProvider = adIdentifierProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public AnalyticsUtil get() {
    // Every provider is read on each call and a new AnalyticsUtil is returned, so instances are
    // not shared through this factory.
    return newInstance(contextProvider.get(), twitchAccountManagerProvider.get(), displayUtilProvider.get(), adIdentifierProvider.get(), buildConfigUtilProvider.get(), buildConfigProvider.get(), networkManagerProvider.get());
  }

  public static AnalyticsUtil_Factory create(Provider<Context> contextProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<Display> displayUtilProvider, Provider<AdIdentifierProvider> adIdentifierProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<IBuildConfig> buildConfigProvider, Provider<NetworkManager> networkManagerProvider) {
    return new AnalyticsUtil_Factory(contextProvider, twitchAccountManagerProvider, displayUtilProvider, adIdentifierProvider, buildConfigUtilProvider, buildConfigProvider, networkManagerProvider);
  }

  /**
   * Parameter order is context, account manager, display, ad identifier provider, build config
   * util, build config, network manager, and the constructor call keeps that order.
   */
  public static AnalyticsUtil newInstance(Context context,
      TwitchAccountManager twitchAccountManager, Display display,
      AdIdentifierProvider adIdentifierProvider, BuildConfigUtil buildConfigUtil,
      IBuildConfig buildConfig, NetworkManager networkManager) {
    return new AnalyticsUtil(context, twitchAccountManager, display, adIdentifierProvider, buildConfigUtil, buildConfig, networkManager);
  }
}
