/*
 * Creates DeleteVideoOptionPresenter objects from an account manager and a VOD API, both fetched
 * from their providers at the moment get() runs. Each get() calls newInstance, which constructs a
 * new presenter with `new`, so repeated calls never share one.
 */
package tv.twitch.android.shared.videos.list.optionsmenu;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.api.pub.IVodApi;

public final class DeleteVideoOptionPresenter_Factory implements Factory<DeleteVideoOptionPresenter> {
  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<IVodApi> vodApiProvider;

  public DeleteVideoOptionPresenter_Factory(Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IVodApi> vodApiProvider) {
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.vodApiProvider = vodApiProvider;
  }

  @Override
  public DeleteVideoOptionPresenter get() {
    return newInstance(twitchAccountManagerProvider.get(), vodApiProvider.get());
  }

  public static DeleteVideoOptionPresenter_Factory create(
      Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<IVodApi> vodApiProvider) {
    return new DeleteVideoOptionPresenter_Factory(twitchAccountManagerProvider, vodApiProvider);
  }

  /**
   * Usable directly when the two dependencies are already at hand, bypassing the providers.
   */
  public static DeleteVideoOptionPresenter newInstance(TwitchAccountManager twitchAccountManager,
      IVodApi vodApi) {
    return new DeleteVideoOptionPresenter(twitchAccountManager, vodApi);
  }
}
