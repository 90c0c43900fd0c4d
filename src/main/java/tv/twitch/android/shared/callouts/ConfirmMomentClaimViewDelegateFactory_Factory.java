/*
 * Produces ConfirmMomentClaimViewDelegateFactory instances for Dagger from a single
 * FragmentActivity provider. The activity is resolved each time get is called and passed to the
 * constructor through newInstance.
 */
package tv.twitch.android.shared.callouts;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmMomentClaimViewDelegateFactory_Factory implements Factory<ConfirmMomentClaimViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public ConfirmMomentClaimViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ConfirmMomentClaimViewDelegateFactory get() {
    // Each call makes a new delegate factory, bound to whatever activity the provider returns at
    // that moment.
    return newInstance(activityProvider.get());
  }

  public static ConfirmMomentClaimViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new ConfirmMomentClaimViewDelegateFactory_Factory(activityProvider);
  }

  public static ConfirmMomentClaimViewDelegateFactory newInstance(FragmentActivity activity) {
    return new ConfirmMomentClaimViewDelegateFactory(activity);
  }
}
