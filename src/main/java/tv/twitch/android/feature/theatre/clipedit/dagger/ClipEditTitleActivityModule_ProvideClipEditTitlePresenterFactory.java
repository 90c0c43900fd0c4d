/*
 * Creates the ClipEditTitlePresenter through ClipEditTitleActivityModule. The factory holds the
 * module plus thirteen dependency providers. get() resolves every provider in parameter order and
 * hands the values to provideClipEditTitlePresenter, which delegates to the module and rejects a
 * null result. Among the inputs are an IClipsApi and a ClipRawStatusResponsePoller; the poller's
 * own factory in this document also draws on an IClipsApi provider. Nothing is resolved at
 * construction, and each get() resolves the providers again and builds a new presenter.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.theatre.clipedit.ClipEditTitlePresenter;
import tv.twitch.android.feature.theatre.clipedit.ClipRawStatusResponsePoller;
import tv.twitch.android.models.clips.ClipModel;
import tv.twitch.android.models.clips.ClipRawStatusResponse;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.analytics.theatre.ClipEditTracker;
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker;
import tv.twitch.android.shared.api.pub.clips.IClipsApi;
import tv.twitch.android.shared.chromecast.IChromecastHelper;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.player.presenters.ClipEditPlayerPresenter;
import tv.twitch.android.util.CoreDateUtil;

public final class ClipEditTitleActivityModule_ProvideClipEditTitlePresenterFactory implements Factory<ClipEditTitlePresenter> {
  /**
   * Module that performs the construction. The factory only forwards arguments to it.
   */
  private final ClipEditTitleActivityModule module;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  private final Provider<ClipModel> clipModelProvider;

  /**
   * Provider of the raw status response that the presenter receives directly, next to the poller
   * provided further down.
   */
  private final Provider<ClipRawStatusResponse> rawStatusResponseProvider;

  private final Provider<ClipEditPlayerPresenter> clipEditPlayerPresenterProvider;

  /**
   * Clips API handed to the presenter directly. The poller gets its own IClipsApi through its
   * factory, and whether both are the same object depends on how those bindings are scoped.
   */
  private final Provider<IClipsApi> clipsApiProvider;

  private final Provider<ClipEditTracker> trackerProvider;

  private final Provider<IChromecastHelper> chromecastHelperProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<PlayerOverlayTracker> playerOverlayTrackerProvider;

  /**
   * If this provider is a ClipRawStatusResponsePoller_Factory without scoping, each presenter gets
   * a fresh poller, because that factory constructs a new one on every get().
   */
  private final Provider<ClipRawStatusResponsePoller> clipRawStatusResponsePollerProvider;

  private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  /**
   * Stores the module and the thirteen providers without calling any of them, so creating the
   * factory resolves nothing in the dependency graph.
   */
  public ClipEditTitleActivityModule_ProvideClipEditTitlePresenterFactory(
      ClipEditTitleActivityModule module, Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<FragmentActivity> fragmentActivityProvider, Provider<ClipModel> clipModelProvider,
      Provider<ClipRawStatusResponse> rawStatusResponseProvider,
      Provider<ClipEditPlayerPresenter> clipEditPlayerPresenterProvider,
      Provider<IClipsApi> clipsApiProvider, Provider<ClipEditTracker> trackerProvider,
      Provider<IChromecastHelper> chromecastHelperProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<ClipRawStatusResponsePoller> clipRawStatusResponsePollerProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    this.module = module;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.clipModelProvider = clipModelProvider;
    this.rawStatusResponseProvider = rawStatusResponseProvider;
    this.clipEditPlayerPresenterProvider = clipEditPlayerPresenterProvider;
    this.clipsApiProvider = clipsApiProvider;
    this.trackerProvider = trackerProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.playerOverlayTrackerProvider = playerOverlayTrackerProvider;
    this.clipRawStatusResponsePollerProvider = clipRawStatusResponsePollerProvider;
    this.landscapeChatHelperProvider = landscapeChatHelperProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public ClipEditTitlePresenter get() {
    // Arguments are evaluated left to right, so the router provider is queried first and
    // CoreDateUtil last. An exception from any provider stops the rest from being queried, and no
    // presenter is created.
    return provideClipEditTitlePresenter(module, fragmentRouterProvider.get(), fragmentActivityProvider.get(), clipModelProvider.get(), rawStatusResponseProvider.get(), clipEditPlayerPresenterProvider.get(), clipsApiProvider.get(), trackerProvider.get(), chromecastHelperProvider.get(), twitchAccountManagerProvider.get(), playerOverlayTrackerProvider.get(), clipRawStatusResponsePollerProvider.get(), landscapeChatHelperProvider.get(), coreDateUtilProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order. No two provider types
   * here are the same, so swapping two arguments would fail to compile rather than silently
   * miswire the presenter.
   */
  public static ClipEditTitleActivityModule_ProvideClipEditTitlePresenterFactory create(
      ClipEditTitleActivityModule module, Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<FragmentActivity> fragmentActivityProvider, Provider<ClipModel> clipModelProvider,
      Provider<ClipRawStatusResponse> rawStatusResponseProvider,
      Provider<ClipEditPlayerPresenter> clipEditPlayerPresenterProvider,
      Provider<IClipsApi> clipsApiProvider, Provider<ClipEditTracker> trackerProvider,
      Provider<IChromecastHelper> chromecastHelperProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<ClipRawStatusResponsePoller> clipRawStatusResponsePollerProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    return new ClipEditTitleActivityModule_ProvideClipEditTitlePresenterFactory(module, fragmentRouterProvider, fragmentActivityProvider, clipModelProvider, rawStatusResponseProvider, clipEditPlayerPresenterProvider, clipsApiProvider, trackerProvider, chromecastHelperProvider, twitchAccountManagerProvider, playerOverlayTrackerProvider, clipRawStatusResponsePollerProvider, landscapeChatHelperProvider, coreDateUtilProvider);
  }

  /**
   * Builds the presenter from already resolved values, without any providers. It passes them to
   * the module in exactly the order it receives them.
   */
  public static ClipEditTitlePresenter provideClipEditTitlePresenter(
      ClipEditTitleActivityModule module, IFragmentRouter fragmentRouter,
      FragmentActivity fragmentActivity, ClipModel clipModel,
      ClipRawStatusResponse rawStatusResponse, ClipEditPlayerPresenter clipEditPlayerPresenter,
      IClipsApi clipsApi, ClipEditTracker tracker, IChromecastHelper chromecastHelper,
      TwitchAccountManager twitchAccountManager, PlayerOverlayTracker playerOverlayTracker,
      ClipRawStatusResponsePoller clipRawStatusResponsePoller,
      LandscapeChatHelper landscapeChatHelper, CoreDateUtil coreDateUtil) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(module.provideClipEditTitlePresenter(fragmentRouter, fragmentActivity, clipModel, rawStatusResponse, clipEditPlayerPresenter, clipsApi, tracker, chromecastHelper, twitchAccountManager, playerOverlayTracker, clipRawStatusResponsePoller, landscapeChatHelper, coreDateUtil));
  }
}
