/*
 * Builds a CastMediaController for dependency injection from a FragmentActivity, a
 * CastAnalyticsTracker, a DataProvider of CastSessionStatus and a cast SessionManager. Each is
 * held behind a Provider and resolved only inside get(), so constructing the factory touches none
 * of them.
 */
package tv.twitch.android.shared.chromecast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cast.framework.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;

public final class CastMediaController_Factory implements Factory<CastMediaController> {
  /**
   * Supplies the hosting FragmentActivity; whoever builds this factory must pass in a Provider
   * that yields one.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<CastAnalyticsTracker> castAnalyticsTrackerProvider;

  private final Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public CastMediaController_Factory(Provider<FragmentActivity> activityProvider,
      Provider<CastAnalyticsTracker> castAnalyticsTrackerProvider,
      Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.activityProvider = activityProvider;
    this.castAnalyticsTrackerProvider = castAnalyticsTrackerProvider;
    this.castSessionStatusProvider = castSessionStatusProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CastMediaController get() {
    // Resolves all four providers in constructor order on each call and returns a new controller
    // each time; nothing is cached here.
    return newInstance(activityProvider.get(), castAnalyticsTrackerProvider.get(), castSessionStatusProvider.get(), sessionManagerProvider.get());
  }

  public static CastMediaController_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<CastAnalyticsTracker> castAnalyticsTrackerProvider,
      Provider<DataProvider<CastSessionStatus>> castSessionStatusProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CastMediaController_Factory(activityProvider, castAnalyticsTrackerProvider, castSessionStatusProvider, sessionManagerProvider);
  }

  /**
   * Does the same construction without Providers, for callers that already hold the four
   * dependencies.
   */
  public static CastMediaController newInstance(FragmentActivity activity,
      CastAnalyticsTracker castAnalyticsTracker,
      DataProvider<CastSessionStatus> castSessionStatusProvider, SessionManager sessionManager) {
    return new CastMediaController(activity, castAnalyticsTracker, castSessionStatusProvider, sessionManager);
  }
}
