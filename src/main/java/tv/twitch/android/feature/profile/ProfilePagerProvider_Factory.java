/*
 * Builds ProfilePagerProvider objects for Dagger from an activity, a pager tracker, a profile
 * response model and an arguments Bundle. get resolves the four providers in constructor order and
 * passes them to newInstance, which calls the constructor. create and the constructor only store
 * the providers.
 */
package tv.twitch.android.feature.profile;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.profile.ProfileResponseModel;

public final class ProfilePagerProvider_Factory implements Factory<ProfilePagerProvider> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ProfilePagerTracker> trackerProvider;

  private final Provider<ProfileResponseModel> profileResponseModelProvider;

  /**
   * Supplies the arguments Bundle, meaning the Bundle that the graph provides, passed as-is with
   * no copying or null check here.
   */
  private final Provider<Bundle> argumentsProvider;

  public ProfilePagerProvider_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ProfilePagerTracker> trackerProvider,
      Provider<ProfileResponseModel> profileResponseModelProvider,
      Provider<Bundle> argumentsProvider) {
    this.activityProvider = activityProvider;
    this.trackerProvider = trackerProvider;
    this.profileResponseModelProvider = profileResponseModelProvider;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public ProfilePagerProvider get() {
    // The four get calls run in parameter order on every request, so each ProfilePagerProvider is
    // built from values resolved at that time.
    return newInstance(activityProvider.get(), trackerProvider.get(), profileResponseModelProvider.get(), argumentsProvider.get());
  }

  public static ProfilePagerProvider_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<ProfilePagerTracker> trackerProvider,
      Provider<ProfileResponseModel> profileResponseModelProvider,
      Provider<Bundle> argumentsProvider) {
    return new ProfilePagerProvider_Factory(activityProvider, trackerProvider, profileResponseModelProvider, argumentsProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the four values and forwards them without
   * change.
   */
  public static ProfilePagerProvider newInstance(FragmentActivity activity,
      ProfilePagerTracker tracker, ProfileResponseModel profileResponseModel,
      Bundle arguments) {
    return new ProfilePagerProvider(activity, tracker, profileResponseModel, arguments);
  }
}
