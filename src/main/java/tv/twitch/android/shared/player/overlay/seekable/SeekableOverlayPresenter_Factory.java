/*
 * Builds SeekableOverlayPresenter objects for dependency injection from seven providers: a
 * fragment router, the host FragmentActivity, the player overlay presenter, a
 * SeekbarOverlayPresenter, the account manager, a Chromecast helper and a landscape chat helper.
 * The providers are stored at construction and left untouched; each get() resolves all seven and
 * passes them to newInstance, which calls the SeekableOverlayPresenter constructor directly.
 * create builds a new factory from a set of providers, and newInstance serves callers that already
 * hold the resolved objects. The argument order is the same in every method and must match the
 * presenter's constructor.
 */
package tv.twitch.android.shared.player.overlay.seekable;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.chromecast.IChromecastHelper;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.player.overlay.PlayerOverlayPresenter;

public final class SeekableOverlayPresenter_Factory implements Factory<SeekableOverlayPresenter> {
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  /**
   * Resolved only when get() is called, so the activity handed to each presenter is whatever this
   * provider returns at that moment.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<PlayerOverlayPresenter> playerOverlayPresenterProvider;

  /**
   * The SeekbarOverlayPresenter is resolved on its own and passed in alongside the player overlay
   * presenter; the two are separate inputs.
   */
  private final Provider<SeekbarOverlayPresenter> seekbarOverlayPresenterProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<IChromecastHelper> chromecastHelperProvider;

  private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency; all
   * work is deferred to get().
   */
  public SeekableOverlayPresenter_Factory(Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<PlayerOverlayPresenter> playerOverlayPresenterProvider,
      Provider<SeekbarOverlayPresenter> seekbarOverlayPresenterProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IChromecastHelper> chromecastHelperProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider) {
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.activityProvider = activityProvider;
    this.playerOverlayPresenterProvider = playerOverlayPresenterProvider;
    this.seekbarOverlayPresenterProvider = seekbarOverlayPresenterProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.landscapeChatHelperProvider = landscapeChatHelperProvider;
  }

  @Override
  public SeekableOverlayPresenter get() {
    // Resolves all seven providers in constructor order and returns a new presenter on each call;
    // only the dependencies may be shared, depending on how each Provider behaves.
    return newInstance(fragmentRouterProvider.get(), activityProvider.get(), playerOverlayPresenterProvider.get(), seekbarOverlayPresenterProvider.get(), twitchAccountManagerProvider.get(), chromecastHelperProvider.get(), landscapeChatHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no caching, so each call returns a separate
   * factory that wraps the same providers.
   */
  public static SeekableOverlayPresenter_Factory create(
      Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<PlayerOverlayPresenter> playerOverlayPresenterProvider,
      Provider<SeekbarOverlayPresenter> seekbarOverlayPresenterProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IChromecastHelper> chromecastHelperProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider) {
    return new SeekableOverlayPresenter_Factory(fragmentRouterProvider, activityProvider, playerOverlayPresenterProvider, seekbarOverlayPresenterProvider, twitchAccountManagerProvider, chromecastHelperProvider, landscapeChatHelperProvider);
  }

  /**
   * Calls the constructor with no lookup or checks; callers must pass the arguments in this order,
   * since the two presenter parameters and the helpers are easy to mix up when editing.
   */
  public static SeekableOverlayPresenter newInstance(IFragmentRouter fragmentRouter,
      FragmentActivity activity, PlayerOverlayPresenter playerOverlayPresenter,
      SeekbarOverlayPresenter seekbarOverlayPresenter, TwitchAccountManager twitchAccountManager,
      IChromecastHelper chromecastHelper, LandscapeChatHelper landscapeChatHelper) {
    return new SeekableOverlayPresenter(fragmentRouter, activity, playerOverlayPresenter, seekbarOverlayPresenter, twitchAccountManager, chromecastHelper, landscapeChatHelper);
  }
}
