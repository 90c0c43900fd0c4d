/*
 * Supplies IvsBroadcastTracker objects to dependency injection from three providers: an
 * AnalyticsTracker, a Gson instance and a TwitchAccountManager. get() resolves the providers and
 * hands the values to newInstance, which forwards them unchanged to the tracker's constructor.
 * create is a static shortcut to this factory's constructor. No tracker is cached here, so two
 * get() calls build two separate trackers.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.tracking;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class IvsBroadcastTracker_Factory implements Factory<IvsBroadcastTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public IvsBroadcastTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Gson> gsonProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.gsonProvider = gsonProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public IvsBroadcastTracker get() {
    return newInstance(analyticsTrackerProvider.get(), gsonProvider.get(), twitchAccountManagerProvider.get());
  }

  public static IvsBroadcastTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Gson> gsonProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new IvsBroadcastTracker_Factory(analyticsTrackerProvider, gsonProvider, twitchAccountManagerProvider);
  }

  /**
   * Takes already-resolved dependencies so callers can build a tracker without providers; the
   * arguments go to the constructor in the same order they arrive.
   */
  public static IvsBroadcastTracker newInstance(AnalyticsTracker analyticsTracker, Gson gson,
      TwitchAccountManager twitchAccountManager) {
    return new IvsBroadcastTracker(analyticsTracker, gson, twitchAccountManager);
  }
}
