/*
 * Supplies HypeTrainApproachingDebugViewDelegate.Factory objects for Dagger, each built around the
 * activity that activityProvider returns at the moment get() runs.
 */
package tv.twitch.android.shared.hypetrain.debug;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HypeTrainApproachingDebugViewDelegate_Factory_Factory implements Factory<HypeTrainApproachingDebugViewDelegate.Factory> {
  private final Provider<FragmentActivity> activityProvider;

  public HypeTrainApproachingDebugViewDelegate_Factory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Asks activityProvider again on every call and wraps the result in a fresh Factory, because
   * newInstance always uses new.
   */
  @Override
  public HypeTrainApproachingDebugViewDelegate.Factory get() {
    return newInstance(activityProvider.get());
  }

  public static HypeTrainApproachingDebugViewDelegate_Factory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new HypeTrainApproachingDebugViewDelegate_Factory_Factory(activityProvider);
  }

  public static HypeTrainApproachingDebugViewDelegate.Factory newInstance(
      FragmentActivity activity) {
    return new HypeTrainApproachingDebugViewDelegate.Factory(activity);
  }
}
