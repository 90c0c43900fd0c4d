/*
 * Creates HypeTrainApproachingBannerViewDelegateFactory objects tied to a FragmentActivity taken
 * from a single Provider. get() resolves the activity at call time and hands it to newInstance,
 * which calls the constructor, while create() only wraps the Provider.
 */
package tv.twitch.android.shared.hypetrain.approaching.banner;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HypeTrainApproachingBannerViewDelegateFactory_Factory implements Factory<HypeTrainApproachingBannerViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public HypeTrainApproachingBannerViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HypeTrainApproachingBannerViewDelegateFactory get() {
    // The activity is read on each call, so every returned factory holds whatever activity the
    // Provider yields at that moment.
    return newInstance(activityProvider.get());
  }

  public static HypeTrainApproachingBannerViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new HypeTrainApproachingBannerViewDelegateFactory_Factory(activityProvider);
  }

  public static HypeTrainApproachingBannerViewDelegateFactory newInstance(
      FragmentActivity activity) {
    return new HypeTrainApproachingBannerViewDelegateFactory(activity);
  }
}
