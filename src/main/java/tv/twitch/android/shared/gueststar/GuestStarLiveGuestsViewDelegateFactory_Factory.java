/*
 * Supplies GuestStarLiveGuestsViewDelegateFactory to Dagger. Each get() resolves the
 * FragmentActivity provider and passes the activity to newInstance, which calls the constructor;
 * create only wraps the provider, so no activity is needed until get() runs.
 */
package tv.twitch.android.shared.gueststar;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestStarLiveGuestsViewDelegateFactory_Factory implements Factory<GuestStarLiveGuestsViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public GuestStarLiveGuestsViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GuestStarLiveGuestsViewDelegateFactory get() {
    return newInstance(activityProvider.get());
  }

  public static GuestStarLiveGuestsViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new GuestStarLiveGuestsViewDelegateFactory_Factory(activityProvider);
  }

  public static GuestStarLiveGuestsViewDelegateFactory newInstance(FragmentActivity activity) {
    return new GuestStarLiveGuestsViewDelegateFactory(activity);
  }
}
