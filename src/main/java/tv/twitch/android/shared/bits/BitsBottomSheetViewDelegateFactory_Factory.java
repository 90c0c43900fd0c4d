/*
 * Dagger Factory for BitsBottomSheetViewDelegateFactory, which needs only the hosting
 * FragmentActivity. create only stores the provider. Each get() reads the activity at call time
 * and passes it to a new instance, while newInstance builds one directly from an activity already
 * in hand.
 */
package tv.twitch.android.shared.bits;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitsBottomSheetViewDelegateFactory_Factory implements Factory<BitsBottomSheetViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public BitsBottomSheetViewDelegateFactory_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BitsBottomSheetViewDelegateFactory get() {
    return newInstance(activityProvider.get());
  }

  public static BitsBottomSheetViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new BitsBottomSheetViewDelegateFactory_Factory(activityProvider);
  }

  public static BitsBottomSheetViewDelegateFactory newInstance(FragmentActivity activity) {
    return new BitsBottomSheetViewDelegateFactory(activity);
  }
}
