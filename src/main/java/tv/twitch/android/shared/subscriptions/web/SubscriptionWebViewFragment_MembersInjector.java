/*
 * Sets the user-subscriptions manager and the web subscription tracker on a
 * SubscriptionWebViewFragment. It stores one provider for each. injectMembers pulls a value from
 * each provider and assigns it through a static setter that writes the fragment's package-private
 * field, so the setters work only from this package.
 */
package tv.twitch.android.shared.subscriptions.web;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;

public final class SubscriptionWebViewFragment_MembersInjector implements MembersInjector<SubscriptionWebViewFragment> {
  private final Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider;

  private final Provider<WebSubscriptionTracker> trackerProvider;

  public SubscriptionWebViewFragment_MembersInjector(
      Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<WebSubscriptionTracker> trackerProvider) {
    this.userSubscriptionsManagerProvider = userSubscriptionsManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SubscriptionWebViewFragment> create(
      Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider,
      Provider<WebSubscriptionTracker> trackerProvider) {
    return new SubscriptionWebViewFragment_MembersInjector(userSubscriptionsManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SubscriptionWebViewFragment instance) {
    // Both providers are queried on every injection, the manager first and then the tracker.
    injectUserSubscriptionsManager(instance, userSubscriptionsManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectUserSubscriptionsManager(SubscriptionWebViewFragment instance,
      UserSubscriptionsManager userSubscriptionsManager) {
    instance.userSubscriptionsManager = userSubscriptionsManager;
  }

  public static void injectTracker(SubscriptionWebViewFragment instance,
      WebSubscriptionTracker tracker) {
    instance.tracker = tracker;
  }
}
