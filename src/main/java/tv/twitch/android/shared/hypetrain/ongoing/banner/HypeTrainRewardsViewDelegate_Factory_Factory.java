/*
 * Supplies HypeTrainRewardsViewDelegate.Factory objects for Dagger, each wrapping the activity
 * that activityProvider returns when get() runs.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HypeTrainRewardsViewDelegate_Factory_Factory implements Factory<HypeTrainRewardsViewDelegate.Factory> {
  private final Provider<FragmentActivity> activityProvider;

  public HypeTrainRewardsViewDelegate_Factory_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Asks activityProvider on every call and always builds a new Factory, since newInstance uses
   * new.
   */
  @Override
  public HypeTrainRewardsViewDelegate.Factory get() {
    return newInstance(activityProvider.get());
  }

  public static HypeTrainRewardsViewDelegate_Factory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new HypeTrainRewardsViewDelegate_Factory_Factory(activityProvider);
  }

  public static HypeTrainRewardsViewDelegate.Factory newInstance(FragmentActivity activity) {
    return new HypeTrainRewardsViewDelegate.Factory(activity);
  }
}
