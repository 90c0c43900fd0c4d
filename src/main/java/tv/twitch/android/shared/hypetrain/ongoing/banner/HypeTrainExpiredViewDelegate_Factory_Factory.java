/*
 * Supplies HypeTrainExpiredViewDelegate.Factory objects for Dagger, each wrapping the activity
 * that activityProvider returns when get() is called.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HypeTrainExpiredViewDelegate_Factory_Factory implements Factory<HypeTrainExpiredViewDelegate.Factory> {
  private final Provider<FragmentActivity> activityProvider;

  public HypeTrainExpiredViewDelegate_Factory_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Asks activityProvider anew on every call, so each Factory holds whatever activity the binding
   * returns at that moment.
   */
  @Override
  public HypeTrainExpiredViewDelegate.Factory get() {
    return newInstance(activityProvider.get());
  }

  public static HypeTrainExpiredViewDelegate_Factory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new HypeTrainExpiredViewDelegate_Factory_Factory(activityProvider);
  }

  public static HypeTrainExpiredViewDelegate.Factory newInstance(FragmentActivity activity) {
    return new HypeTrainExpiredViewDelegate.Factory(activity);
  }
}
