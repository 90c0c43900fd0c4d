/*
 * Supplies BitsLearnMoreViewDelegateFactory objects to Dagger from a FragmentActivity provider.
 * The provider is only read inside get(), which hands the activity to newInstance, so each call
 * yields a new delegate factory. newInstance also accepts an activity directly.
 */
package tv.twitch.android.shared.bits;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitsLearnMoreViewDelegateFactory_Factory implements Factory<BitsLearnMoreViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public BitsLearnMoreViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BitsLearnMoreViewDelegateFactory get() {
    return newInstance(activityProvider.get());
  }

  public static BitsLearnMoreViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new BitsLearnMoreViewDelegateFactory_Factory(activityProvider);
  }

  public static BitsLearnMoreViewDelegateFactory newInstance(FragmentActivity activity) {
    return new BitsLearnMoreViewDelegateFactory(activity);
  }
}
