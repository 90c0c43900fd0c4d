/*
 * Builds LeaderboardBadgeProvider instances for Dagger from a chat badge provider, a cheermotes
 * provider, a cheermotes display helper and a FragmentActivity. get() resolves all four providers
 * on each call and passes the results through newInstance to the badge provider's constructor, so
 * every call yields a new LeaderboardBadgeProvider.
 */
package tv.twitch.android.shared.leaderboards.repository;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.badges.ChatBadgeProvider;
import tv.twitch.android.shared.bits.cheermote.CheermotesDisplayHelper;
import tv.twitch.android.shared.bits.cheermote.CheermotesProvider;

public final class LeaderboardBadgeProvider_Factory implements Factory<LeaderboardBadgeProvider> {
  private final Provider<ChatBadgeProvider> chatBadgeProvider;

  private final Provider<CheermotesProvider> cheermotesProvider;

  private final Provider<CheermotesDisplayHelper> cheermotesDisplayHelperProvider;

  /**
   * get() reads this provider on every call, so an activity must be obtainable from it whenever a
   * badge provider is requested.
   */
  private final Provider<FragmentActivity> activityProvider;

  public LeaderboardBadgeProvider_Factory(Provider<ChatBadgeProvider> chatBadgeProvider,
      Provider<CheermotesProvider> cheermotesProvider,
      Provider<CheermotesDisplayHelper> cheermotesDisplayHelperProvider,
      Provider<FragmentActivity> activityProvider) {
    this.chatBadgeProvider = chatBadgeProvider;
    this.cheermotesProvider = cheermotesProvider;
    this.cheermotesDisplayHelperProvider = cheermotesDisplayHelperProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Providers are read left to right in constructor order: chat badges, cheermotes, display
   * helper, activity.
   */
  @Override
  public LeaderboardBadgeProvider get() {
    return newInstance(chatBadgeProvider.get(), cheermotesProvider.get(), cheermotesDisplayHelperProvider.get(), activityProvider.get());
  }

  public static LeaderboardBadgeProvider_Factory create(
      Provider<ChatBadgeProvider> chatBadgeProvider,
      Provider<CheermotesProvider> cheermotesProvider,
      Provider<CheermotesDisplayHelper> cheermotesDisplayHelperProvider,
      Provider<FragmentActivity> activityProvider) {
    return new LeaderboardBadgeProvider_Factory(chatBadgeProvider, cheermotesProvider, cheermotesDisplayHelperProvider, activityProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies; no Provider is
   * consulted.
   */
  public static LeaderboardBadgeProvider newInstance(ChatBadgeProvider chatBadgeProvider,
      CheermotesProvider cheermotesProvider, CheermotesDisplayHelper cheermotesDisplayHelper,
      FragmentActivity activity) {
    return new LeaderboardBadgeProvider(chatBadgeProvider, cheermotesProvider, cheermotesDisplayHelper, activity);
  }
}
