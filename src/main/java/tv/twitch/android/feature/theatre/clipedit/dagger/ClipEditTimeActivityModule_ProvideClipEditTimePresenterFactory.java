/*
 * Creates the ClipEditTimePresenter through ClipEditTimeActivityModule. The factory keeps one
 * provider per presenter dependency. get() resolves all nine of them in the order the parameters
 * are declared and passes the values, with the module, to provideClipEditTimePresenter. That
 * method delegates to the module and null-checks the result. The constructor and create() only
 * store the providers, so no dependency is resolved until get() runs. Each get() resolves them
 * again and builds a new presenter.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.clipedit.ClipEditTimePresenter;
import tv.twitch.android.models.clips.ClipModel;
import tv.twitch.android.models.clips.ClipRawStatusResponse;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.analytics.theatre.ClipEditTracker;
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker;
import tv.twitch.android.shared.player.LandscapeChatHelper;
import tv.twitch.android.shared.player.presenters.ClipEditPlayerPresenter;
import tv.twitch.android.util.CoreDateUtil;

public final class ClipEditTimeActivityModule_ProvideClipEditTimePresenterFactory implements Factory<ClipEditTimePresenter> {
  /**
   * Module instance whose provideClipEditTimePresenter does the actual construction. It is passed
   * in, not created here.
   */
  private final ClipEditTimeActivityModule module;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ClipModel> clipModelProvider;

  /**
   * The raw status response is one of the presenter's inputs, alongside the ClipModel. Both are
   * resolved anew on every get() call.
   */
  private final Provider<ClipRawStatusResponse> clipRawStatusResponseProvider;

  private final Provider<ClipEditTracker> clipEditTrackerProvider;

  private final Provider<ClipEditPlayerPresenter> clipEditPlayerPresenterProvider;

  private final Provider<PlayerOverlayTracker> playerOverlayTrackerProvider;

  private final Provider<LandscapeChatHelper> landscapeChatHelperProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  /**
   * Only stores the providers and invokes none of them, so building the factory never triggers
   * creation of any dependency.
   */
  public ClipEditTimeActivityModule_ProvideClipEditTimePresenterFactory(
      ClipEditTimeActivityModule module, Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<FragmentActivity> activityProvider, Provider<ClipModel> clipModelProvider,
      Provider<ClipRawStatusResponse> clipRawStatusResponseProvider,
      Provider<ClipEditTracker> clipEditTrackerProvider,
      Provider<ClipEditPlayerPresenter> clipEditPlayerPresenterProvider,
      Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    this.module = module;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.activityProvider = activityProvider;
    this.clipModelProvider = clipModelProvider;
    this.clipRawStatusResponseProvider = clipRawStatusResponseProvider;
    this.clipEditTrackerProvider = clipEditTrackerProvider;
    this.clipEditPlayerPresenterProvider = clipEditPlayerPresenterProvider;
    this.playerOverlayTrackerProvider = playerOverlayTrackerProvider;
    this.landscapeChatHelperProvider = landscapeChatHelperProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public ClipEditTimePresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order: router first, CoreDateUtil last. If any provider throws, the later ones are not
    // called and no presenter is built.
    return provideClipEditTimePresenter(module, fragmentRouterProvider.get(), activityProvider.get(), clipModelProvider.get(), clipRawStatusResponseProvider.get(), clipEditTrackerProvider.get(), clipEditPlayerPresenterProvider.get(), playerOverlayTrackerProvider.get(), landscapeChatHelperProvider.get(), coreDateUtilProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It performs no checks on the providers it
   * receives.
   */
  public static ClipEditTimeActivityModule_ProvideClipEditTimePresenterFactory create(
      ClipEditTimeActivityModule module, Provider<IFragmentRouter> fragmentRouterProvider,
      Provider<FragmentActivity> activityProvider, Provider<ClipModel> clipModelProvider,
      Provider<ClipRawStatusResponse> clipRawStatusResponseProvider,
      Provider<ClipEditTracker> clipEditTrackerProvider,
      Provider<ClipEditPlayerPresenter> clipEditPlayerPresenterProvider,
      Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<LandscapeChatHelper> landscapeChatHelperProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    return new ClipEditTimeActivityModule_ProvideClipEditTimePresenterFactory(module, fragmentRouterProvider, activityProvider, clipModelProvider, clipRawStatusResponseProvider, clipEditTrackerProvider, clipEditPlayerPresenterProvider, playerOverlayTrackerProvider, landscapeChatHelperProvider, coreDateUtilProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, without touching any provider. It
   * forwards the nine values to the module unchanged and in the same order.
   */
  public static ClipEditTimePresenter provideClipEditTimePresenter(
      ClipEditTimeActivityModule module, IFragmentRouter fragmentRouter,
      FragmentActivity activity, ClipModel clipModel,
      ClipRawStatusResponse clipRawStatusResponse, ClipEditTracker clipEditTracker,
      ClipEditPlayerPresenter clipEditPlayerPresenter,
      PlayerOverlayTracker playerOverlayTracker, LandscapeChatHelper landscapeChatHelper,
      CoreDateUtil coreDateUtil) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // presenter returned from here is never null.
    return Preconditions.checkNotNullFromProvides(module.provideClipEditTimePresenter(fragmentRouter, activity, clipModel, clipRawStatusResponse, clipEditTracker, clipEditPlayerPresenter, playerOverlayTracker, landscapeChatHelper, coreDateUtil));
  }
}
