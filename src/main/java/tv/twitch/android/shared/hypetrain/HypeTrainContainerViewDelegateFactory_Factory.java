/*
 * Supplies HypeTrainContainerViewDelegateFactory objects bound to a FragmentActivity drawn from
 * the one injected provider. get() resolves the activity on every call and passes it to
 * newInstance, so each result holds whichever activity the provider returns at that moment. create
 * only stores the provider.
 */
package tv.twitch.android.shared.hypetrain;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HypeTrainContainerViewDelegateFactory_Factory implements Factory<HypeTrainContainerViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public HypeTrainContainerViewDelegateFactory_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HypeTrainContainerViewDelegateFactory get() {
    return newInstance(activityProvider.get());
  }

  public static HypeTrainContainerViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new HypeTrainContainerViewDelegateFactory_Factory(activityProvider);
  }

  public static HypeTrainContainerViewDelegateFactory newInstance(FragmentActivity activity) {
    return new HypeTrainContainerViewDelegateFactory(activity);
  }
}
