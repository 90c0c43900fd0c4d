/*
 * Provides VoteCommandInterceptor objects to Dagger from five providers for the activity, live
 * chat source, polls API, polls tracker and account manager. Construction and create only store
 * these providers. get resolves them and delegates to newInstance, so every request produces a
 * separate interceptor.
 */
package tv.twitch.android.shared.chat.command;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.chat.LiveChatSource;
import tv.twitch.android.shared.polls.PollsTracker;
import tv.twitch.android.shared.polls.pub.PollsApi;

public final class VoteCommandInterceptor_Factory implements Factory<VoteCommandInterceptor> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<LiveChatSource> liveChatSourceProvider;

  private final Provider<PollsApi> pollsApiProvider;

  private final Provider<PollsTracker> pollsTrackerProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  public VoteCommandInterceptor_Factory(Provider<FragmentActivity> activityProvider,
      Provider<LiveChatSource> liveChatSourceProvider, Provider<PollsApi> pollsApiProvider,
      Provider<PollsTracker> pollsTrackerProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    this.activityProvider = activityProvider;
    this.liveChatSourceProvider = liveChatSourceProvider;
    this.pollsApiProvider = pollsApiProvider;
    this.pollsTrackerProvider = pollsTrackerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public VoteCommandInterceptor get() {
    // Requests each of the five dependencies exactly once, in constructor order. A failure in an
    // earlier provider prevents later ones, such as the account manager, from being requested.
    return newInstance(activityProvider.get(), liveChatSourceProvider.get(), pollsApiProvider.get(), pollsTrackerProvider.get(), accountManagerProvider.get());
  }

  public static VoteCommandInterceptor_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<LiveChatSource> liveChatSourceProvider, Provider<PollsApi> pollsApiProvider,
      Provider<PollsTracker> pollsTrackerProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    return new VoteCommandInterceptor_Factory(activityProvider, liveChatSourceProvider, pollsApiProvider, pollsTrackerProvider, accountManagerProvider);
  }

  /**
   * Builds the interceptor from already resolved values, forwarding them positionally; the five
   * parameter types differ, so argument order is checked at compile time.
   */
  public static VoteCommandInterceptor newInstance(FragmentActivity activity,
      LiveChatSource liveChatSource, PollsApi pollsApi, PollsTracker pollsTracker,
      TwitchAccountManager accountManager) {
    return new VoteCommandInterceptor(activity, liveChatSource, pollsApi, pollsTracker, accountManager);
  }
}
