/*
 * Builds PlayerPresenterTracker objects from seventeen dependency providers that the constructor
 * stores. Each call to get reads every provider once, in field order, and passes the seventeen
 * values to newInstance. newInstance forwards them to the PlayerPresenterTracker constructor in
 * the same order. create and the public constructor only store the providers, so no dependency is
 * read until get runs. newInstance lets a caller that already holds the objects skip the
 * providers.
 */
package tv.twitch.android.shared.player.trackers;

import android.os.Bundle;

import com.google.gson.Gson;

import dagger.internal.Factory;

import java.util.Random;

import javax.inject.Provider;

import tv.twitch.android.app.core.BatteryManager;
import tv.twitch.android.app.core.ThermalManager;
import tv.twitch.android.core.crashreporter.CrashReporter;
import tv.twitch.android.models.player.VideoRequestPlayerType;
import tv.twitch.android.routing.routers.NavTagManager;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.AnalyticsUtil;
import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.follow.button.FollowsManager;
import tv.twitch.android.shared.playback.session.id.manager.IPlaybackSessionIdManager;
import tv.twitch.android.shared.preferences.BranchPreferencesFile;
import tv.twitch.android.shared.privacy.ComscoreVendorGatingProvider;

public final class PlayerPresenterTracker_Factory implements Factory<PlayerPresenterTracker> {
  /**
   * Each field below holds one provider. None of them is read until get is called, so a provider
   * that fails only shows up when a tracker is actually requested.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<PlayerTrackingUtil> playerTrackingUtilProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Random> randomProvider;

  private final Provider<NavTagManager> navTagManagerProvider;

  private final Provider<BranchPreferencesFile> branchPreferencesFileProvider;

  private final Provider<IPlaybackSessionIdManager> playbackSessionIdManagerProvider;

  /**
   * A Bundle and a String are supplied here like any other dependency. The factory passes them on
   * unchanged and never inspects them.
   */
  private final Provider<Bundle> extraArgumentsProvider;

  private final Provider<BatteryManager> batteryManagerProvider;

  private final Provider<ThermalManager> thermalManagerProvider;

  /**
   * This field keeps the name comscoreVendorGatingProvider although it holds a Provider of
   * ComscoreVendorGatingProvider. Calling get on it gives the gating object, not another provider.
   */
  private final Provider<ComscoreVendorGatingProvider> comscoreVendorGatingProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<VideoRequestPlayerType> defaultPlayerTypeProvider;

  private final Provider<FollowsManager> followsManagerProvider;

  private final Provider<FmpTracker> fmpTrackerProvider;

  private final Provider<String> screenNameProvider;

  /**
   * Stores the seventeen providers in parameter order, one per field. Nothing is read or checked
   * here, so a null provider is only noticed when get dereferences it.
   */
  public PlayerPresenterTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<PlayerTrackingUtil> playerTrackingUtilProvider, Provider<Gson> gsonProvider,
      Provider<Random> randomProvider, Provider<NavTagManager> navTagManagerProvider,
      Provider<BranchPreferencesFile> branchPreferencesFileProvider,
      Provider<IPlaybackSessionIdManager> playbackSessionIdManagerProvider,
      Provider<Bundle> extraArgumentsProvider, Provider<BatteryManager> batteryManagerProvider,
      Provider<ThermalManager> thermalManagerProvider,
      Provider<ComscoreVendorGatingProvider> comscoreVendorGatingProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<VideoRequestPlayerType> defaultPlayerTypeProvider,
      Provider<FollowsManager> followsManagerProvider, Provider<FmpTracker> fmpTrackerProvider,
      Provider<String> screenNameProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.playerTrackingUtilProvider = playerTrackingUtilProvider;
    this.gsonProvider = gsonProvider;
    this.randomProvider = randomProvider;
    this.navTagManagerProvider = navTagManagerProvider;
    this.branchPreferencesFileProvider = branchPreferencesFileProvider;
    this.playbackSessionIdManagerProvider = playbackSessionIdManagerProvider;
    this.extraArgumentsProvider = extraArgumentsProvider;
    this.batteryManagerProvider = batteryManagerProvider;
    this.thermalManagerProvider = thermalManagerProvider;
    this.comscoreVendorGatingProvider = comscoreVendorGatingProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.defaultPlayerTypeProvider = defaultPlayerTypeProvider;
    this.followsManagerProvider = followsManagerProvider;
    this.fmpTrackerProvider = fmpTrackerProvider;
    this.screenNameProvider = screenNameProvider;
  }

  @Override
  public PlayerPresenterTracker get() {
    // Calls get on all seventeen providers on each invocation, so a new tracker is built every
    // time. Any provider that creates a new object per call also yields fresh dependencies. The
    // seventeen parameter types are all different, so swapping two arguments fails to compile
    // instead of passing a wrong value.
    return newInstance(analyticsTrackerProvider.get(), analyticsUtilProvider.get(), playerTrackingUtilProvider.get(), gsonProvider.get(), randomProvider.get(), navTagManagerProvider.get(), branchPreferencesFileProvider.get(), playbackSessionIdManagerProvider.get(), extraArgumentsProvider.get(), batteryManagerProvider.get(), thermalManagerProvider.get(), comscoreVendorGatingProvider.get(), crashReporterProvider.get(), defaultPlayerTypeProvider.get(), followsManagerProvider.get(), fmpTrackerProvider.get(), screenNameProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory. It does the same as the
   * constructor and resolves nothing.
   */
  public static PlayerPresenterTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<PlayerTrackingUtil> playerTrackingUtilProvider, Provider<Gson> gsonProvider,
      Provider<Random> randomProvider, Provider<NavTagManager> navTagManagerProvider,
      Provider<BranchPreferencesFile> branchPreferencesFileProvider,
      Provider<IPlaybackSessionIdManager> playbackSessionIdManagerProvider,
      Provider<Bundle> extraArgumentsProvider, Provider<BatteryManager> batteryManagerProvider,
      Provider<ThermalManager> thermalManagerProvider,
      Provider<ComscoreVendorGatingProvider> comscoreVendorGatingProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<VideoRequestPlayerType> defaultPlayerTypeProvider,
      Provider<FollowsManager> followsManagerProvider, Provider<FmpTracker> fmpTrackerProvider,
      Provider<String> screenNameProvider) {
    return new PlayerPresenterTracker_Factory(analyticsTrackerProvider, analyticsUtilProvider, playerTrackingUtilProvider, gsonProvider, randomProvider, navTagManagerProvider, branchPreferencesFileProvider, playbackSessionIdManagerProvider, extraArgumentsProvider, batteryManagerProvider, thermalManagerProvider, comscoreVendorGatingProvider, crashReporterProvider, defaultPlayerTypeProvider, followsManagerProvider, fmpTrackerProvider, screenNameProvider);
  }

  /**
   * Passes the already-resolved objects straight to the PlayerPresenterTracker constructor in the
   * same order as the parameters. Adding, removing or reordering a dependency there means changing
   * this signature, get and create together.
   */
  public static PlayerPresenterTracker newInstance(AnalyticsTracker analyticsTracker,
      AnalyticsUtil analyticsUtil, PlayerTrackingUtil playerTrackingUtil, Gson gson,
      Random random, NavTagManager navTagManager, BranchPreferencesFile branchPreferencesFile,
      IPlaybackSessionIdManager playbackSessionIdManager, Bundle extraArguments,
      BatteryManager batteryManager, ThermalManager thermalManager,
      ComscoreVendorGatingProvider comscoreVendorGatingProvider, CrashReporter crashReporter,
      VideoRequestPlayerType defaultPlayerType, FollowsManager followsManager,
      FmpTracker fmpTracker, String screenName) {
    return new PlayerPresenterTracker(analyticsTracker, analyticsUtil, playerTrackingUtil, gson, random, navTagManager, branchPreferencesFile, playbackSessionIdManager, extraArguments, batteryManager, thermalManager, comscoreVendorGatingProvider, crashReporter, defaultPlayerType, followsManager, fmpTracker, screenName);
  }
}
