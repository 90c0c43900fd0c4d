/*
 * Supplies SubGoalDetailDialogViewDelegateFactory objects for Dagger from one FragmentActivity
 * provider. get resolves the activity when it is called and passes it to newInstance, which
 * constructs a new view delegate factory each time.
 */
package tv.twitch.android.shared.creator.goals.details;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubGoalDetailDialogViewDelegateFactory_Factory implements Factory<SubGoalDetailDialogViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public SubGoalDetailDialogViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SubGoalDetailDialogViewDelegateFactory get() {
    // A new factory is built on every call, bound to the activity the provider returns at that
    // moment.
    return newInstance(activityProvider.get());
  }

  public static SubGoalDetailDialogViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new SubGoalDetailDialogViewDelegateFactory_Factory(activityProvider);
  }

  public static SubGoalDetailDialogViewDelegateFactory newInstance(FragmentActivity activity) {
    return new SubGoalDetailDialogViewDelegateFactory(activity);
  }
}
