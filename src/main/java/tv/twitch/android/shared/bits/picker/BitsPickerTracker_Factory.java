/*
 * Creates BitsPickerTracker objects for Dagger from a screen name, a BitsTracker and a
 * PageViewTracker. get() resolves all three providers on each call and hands them to newInstance.
 * create() only wraps the providers, and no value is resolved until get() runs.
 */
package tv.twitch.android.shared.bits.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.bits.BitsTracker;

public final class BitsPickerTracker_Factory implements Factory<BitsPickerTracker> {
  /**
   * The screen name comes from a plain String provider. Whatever String binding the graph supplies
   * becomes the tracker's screen name.
   */
  private final Provider<String> screenNameProvider;

  private final Provider<BitsTracker> bitsTrackerProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public BitsPickerTracker_Factory(Provider<String> screenNameProvider,
      Provider<BitsTracker> bitsTrackerProvider,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    this.screenNameProvider = screenNameProvider;
    this.bitsTrackerProvider = bitsTrackerProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  @Override
  public BitsPickerTracker get() {
    // Providers are queried on every call, so the screen name is read fresh each time a tracker is
    // built.
    return newInstance(screenNameProvider.get(), bitsTrackerProvider.get(), pageViewTrackerProvider.get());
  }

  public static BitsPickerTracker_Factory create(Provider<String> screenNameProvider,
      Provider<BitsTracker> bitsTrackerProvider,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    return new BitsPickerTracker_Factory(screenNameProvider, bitsTrackerProvider, pageViewTrackerProvider);
  }

  public static BitsPickerTracker newInstance(String screenName, BitsTracker bitsTracker,
      PageViewTracker pageViewTracker) {
    return new BitsPickerTracker(screenName, bitsTracker, pageViewTracker);
  }
}
