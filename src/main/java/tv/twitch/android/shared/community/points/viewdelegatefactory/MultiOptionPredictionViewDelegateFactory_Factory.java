/*
 * Supplies MultiOptionPredictionViewDelegateFactory objects for Dagger from a single activity
 * provider. Each get() takes the activity from the provider and passes it to newInstance, which
 * calls the target constructor. create() builds this factory from the provider.
 */
package tv.twitch.android.shared.community.points.viewdelegatefactory;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiOptionPredictionViewDelegateFactory_Factory implements Factory<MultiOptionPredictionViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public MultiOptionPredictionViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Asks the activity provider again on every call and keeps no result of its own.
   */
  @Override
  public MultiOptionPredictionViewDelegateFactory get() {
    return newInstance(activityProvider.get());
  }

  public static MultiOptionPredictionViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new MultiOptionPredictionViewDelegateFactory_Factory(activityProvider);
  }

  public static MultiOptionPredictionViewDelegateFactory newInstance(FragmentActivity activity) {
    return new MultiOptionPredictionViewDelegateFactory(activity);
  }
}
