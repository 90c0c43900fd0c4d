/*
 * Supplies GuestStarMetadataBarViewDelegateFactory to Dagger. Each get() resolves the
 * FragmentActivity provider and hands the activity to newInstance, which calls the constructor;
 * create only wraps the provider, so no activity is touched before get().
 */
package tv.twitch.android.shared.gueststar;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestStarMetadataBarViewDelegateFactory_Factory implements Factory<GuestStarMetadataBarViewDelegateFactory> {
  private final Provider<FragmentActivity> activityProvider;

  public GuestStarMetadataBarViewDelegateFactory_Factory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GuestStarMetadataBarViewDelegateFactory get() {
    return newInstance(activityProvider.get());
  }

  public static GuestStarMetadataBarViewDelegateFactory_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new GuestStarMetadataBarViewDelegateFactory_Factory(activityProvider);
  }

  public static GuestStarMetadataBarViewDelegateFactory newInstance(FragmentActivity activity) {
    return new GuestStarMetadataBarViewDelegateFactory(activity);
  }
}
