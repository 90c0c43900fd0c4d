/*
 * Produces HypeTrainExpandedViewDelegate.Factory, the nested factory of the expanded view
 * delegate, from a FragmentActivity provider. Each get() resolves the activity and constructs a
 * new nested factory through newInstance.
 */
package tv.twitch.android.shared.hypetrain.ongoing.expanded;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HypeTrainExpandedViewDelegate_Factory_Factory implements Factory<HypeTrainExpandedViewDelegate.Factory> {
  private final Provider<FragmentActivity> activityProvider;

  public HypeTrainExpandedViewDelegate_Factory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HypeTrainExpandedViewDelegate.Factory get() {
    // The activity is fetched at call time rather than when this factory is built, so each result
    // uses whatever activity the provider returns at that moment.
    return newInstance(activityProvider.get());
  }

  public static HypeTrainExpandedViewDelegate_Factory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new HypeTrainExpandedViewDelegate_Factory_Factory(activityProvider);
  }

  public static HypeTrainExpandedViewDelegate.Factory newInstance(FragmentActivity activity) {
    return new HypeTrainExpandedViewDelegate.Factory(activity);
  }
}
