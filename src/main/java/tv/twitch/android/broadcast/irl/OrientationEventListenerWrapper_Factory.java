/*
 * Builds OrientationEventListenerWrapper instances from a FragmentActivity provider; get resolves
 * the activity and passes it to newInstance, which calls the constructor, so every get returns a
 * new wrapper.
 */
package tv.twitch.android.broadcast.irl;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrientationEventListenerWrapper_Factory implements Factory<OrientationEventListenerWrapper> {
  private final Provider<FragmentActivity> activityProvider;

  public OrientationEventListenerWrapper_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OrientationEventListenerWrapper get() {
    // The activity is fetched again on every get; this factory caches neither it nor the wrapper.
    return newInstance(activityProvider.get());
  }

  public static OrientationEventListenerWrapper_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new OrientationEventListenerWrapper_Factory(activityProvider);
  }

  public static OrientationEventListenerWrapper newInstance(FragmentActivity activity) {
    return new OrientationEventListenerWrapper(activity);
  }
}
