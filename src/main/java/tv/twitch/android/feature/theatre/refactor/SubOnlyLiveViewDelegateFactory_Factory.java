/*
 * Builds SubOnlyLiveViewDelegateFactory objects from a single FragmentActivity provider. The
 * activity is fetched only when get() is called, not when this factory is created.
 */
package tv.twitch.android.feature.theatre.refactor;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubOnlyLiveViewDelegateFactory_Factory implements Factory<SubOnlyLiveViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public SubOnlyLiveViewDelegateFactory_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SubOnlyLiveViewDelegateFactory get() {
    // Each call fetches the activity again and wraps it in a new delegate factory.
    return newInstance(activityProvider.get());
  }

  public static SubOnlyLiveViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new SubOnlyLiveViewDelegateFactory_Factory(activityProvider);
  }

  public static SubOnlyLiveViewDelegateFactory newInstance(FragmentActivity activity) {
    return new SubOnlyLiveViewDelegateFactory(activity);
  }
}
