/*
 * Builds DisplayAdPresenter objects for Dagger from four providers: an activity, a click-through
 * router, an availability tracker and a view delegate factory. The constructor and create only
 * store the providers. get resolves all four and passes them to newInstance, which calls the
 * presenter constructor in the same order.
 */
package tv.twitch.android.shared.display.ads;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.AdClickThroughRouter;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;

public final class DisplayAdPresenter_Factory implements Factory<DisplayAdPresenter> {
  /**
   * The activity is requested again on each get, so each presenter holds the activity the provider
   * yields when that presenter is built.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<AdClickThroughRouter> adClickThroughRouterProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  /**
   * This provider yields a DisplayAdViewDelegate.Factory; DisplayAdViewDelegate_Factory_Factory
   * can serve as the provider here.
   */
  private final Provider<DisplayAdViewDelegate.Factory> viewFactoryProvider;

  public DisplayAdPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<AdClickThroughRouter> adClickThroughRouterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider,
      Provider<DisplayAdViewDelegate.Factory> viewFactoryProvider) {
    this.activityProvider = activityProvider;
    this.adClickThroughRouterProvider = adClickThroughRouterProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public DisplayAdPresenter get() {
    // Each call invokes the four providers in field order and returns a new presenter; nothing is
    // cached between calls.
    return newInstance(activityProvider.get(), adClickThroughRouterProvider.get(), availabilityTrackerProvider.get(), viewFactoryProvider.get());
  }

  public static DisplayAdPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<AdClickThroughRouter> adClickThroughRouterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider,
      Provider<DisplayAdViewDelegate.Factory> viewFactoryProvider) {
    return new DisplayAdPresenter_Factory(activityProvider, adClickThroughRouterProvider, availabilityTrackerProvider, viewFactoryProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, with no null checks on any argument.
   */
  public static DisplayAdPresenter newInstance(FragmentActivity activity,
      AdClickThroughRouter adClickThroughRouter, AvailabilityTracker availabilityTracker,
      DisplayAdViewDelegate.Factory viewFactory) {
    return new DisplayAdPresenter(activity, adClickThroughRouter, availabilityTracker, viewFactory);
  }
}
