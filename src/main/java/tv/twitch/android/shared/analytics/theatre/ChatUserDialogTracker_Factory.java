/*
 * Builds ChatUserDialogTracker objects around a PageViewTracker taken from the injected provider.
 */
package tv.twitch.android.shared.analytics.theatre;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.PageViewTracker;

public final class ChatUserDialogTracker_Factory implements Factory<ChatUserDialogTracker> {
  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public ChatUserDialogTracker_Factory(Provider<PageViewTracker> pageViewTrackerProvider) {
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  @Override
  public ChatUserDialogTracker get() {
    // The provider is queried on each call, so every call yields a new tracker object. The
    // PageViewTracker inside it is shared only if its provider is scoped.
    return newInstance(pageViewTrackerProvider.get());
  }

  public static ChatUserDialogTracker_Factory create(
      Provider<PageViewTracker> pageViewTrackerProvider) {
    return new ChatUserDialogTracker_Factory(pageViewTrackerProvider);
  }

  public static ChatUserDialogTracker newInstance(PageViewTracker pageViewTracker) {
    return new ChatUserDialogTracker(pageViewTracker);
  }
}
