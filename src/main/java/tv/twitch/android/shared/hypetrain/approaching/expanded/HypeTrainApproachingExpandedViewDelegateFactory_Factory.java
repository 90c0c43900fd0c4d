/*
 * Makes HypeTrainApproachingExpandedViewDelegateFactory objects from a FragmentActivity supplied
 * by one Provider, deferring the lookup of the activity until get() is called.
 */
package tv.twitch.android.shared.hypetrain.approaching.expanded;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HypeTrainApproachingExpandedViewDelegateFactory_Factory implements Factory<HypeTrainApproachingExpandedViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public HypeTrainApproachingExpandedViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HypeTrainApproachingExpandedViewDelegateFactory get() {
    // Resolves the activity anew on each call and passes it through newInstance. Each result is
    // therefore a separate factory bound to the activity current at that call.
    return newInstance(activityProvider.get());
  }

  public static HypeTrainApproachingExpandedViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new HypeTrainApproachingExpandedViewDelegateFactory_Factory(activityProvider);
  }

  public static HypeTrainApproachingExpandedViewDelegateFactory newInstance(
      FragmentActivity activity) {
    return new HypeTrainApproachingExpandedViewDelegateFactory(activity);
  }
}
