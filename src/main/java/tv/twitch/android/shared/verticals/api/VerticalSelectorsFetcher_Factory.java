/*
 * Builds VerticalSelectorsFetcher objects for Dagger from a single activity provider. get() reads
 * the activity and passes it to newInstance, which constructs a new fetcher on every call. create
 * wraps a provider, and newInstance serves callers that already hold the activity.
 */
package tv.twitch.android.shared.verticals.api;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalSelectorsFetcher_Factory implements Factory<VerticalSelectorsFetcher> {
  private final Provider<FragmentActivity> activityProvider;

  public VerticalSelectorsFetcher_Factory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public VerticalSelectorsFetcher get() {
    return newInstance(activityProvider.get());
  }

  public static VerticalSelectorsFetcher_Factory create(
      Provider<FragmentActivity> activityProvider) {
    return new VerticalSelectorsFetcher_Factory(activityProvider);
  }

  public static VerticalSelectorsFetcher newInstance(FragmentActivity activity) {
    return new VerticalSelectorsFetcher(activity);
  }
}
