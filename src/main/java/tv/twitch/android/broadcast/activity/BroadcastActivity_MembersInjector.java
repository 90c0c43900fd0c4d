/*
 * Sets the four injected fields of a BroadcastActivity after the instance already exists. Android
 * creates activities itself, so constructor injection can't be used for them. injectMembers reads
 * each provider once and hands the value to a static setter for that one field. The setters assign
 * the fields directly, so those fields must stay non-private, and the injector must stay in the
 * same package as BroadcastActivity. The activity can't rely on any of these fields until
 * injectMembers has returned.
 */
package tv.twitch.android.broadcast.activity;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirementsProvider;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider;

public final class BroadcastActivity_MembersInjector implements MembersInjector<BroadcastActivity> {
  private final Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProviderProvider;

  private final Provider<IFragmentRouter> fragmentRouterProvider;

  private final Provider<BroadcastActivityRouter> activityRouterProvider;

  private final Provider<GameBroadcastRequirementsProvider> gameBroadcastRequirementsProviderProvider;

  public BroadcastActivity_MembersInjector(Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProviderProvider, Provider<IFragmentRouter> fragmentRouterProvider, Provider<BroadcastActivityRouter> activityRouterProvider, Provider<GameBroadcastRequirementsProvider> gameBroadcastRequirementsProviderProvider) {
    this.currentUserLiveStatusProviderProvider = currentUserLiveStatusProviderProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
    this.activityRouterProvider = activityRouterProvider;
    this.gameBroadcastRequirementsProviderProvider = gameBroadcastRequirementsProviderProvider;
  }

  public static MembersInjector<BroadcastActivity> create(Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProviderProvider, Provider<IFragmentRouter> fragmentRouterProvider, Provider<BroadcastActivityRouter> activityRouterProvider, Provider<GameBroadcastRequirementsProvider> gameBroadcastRequirementsProviderProvider) {
    return new BroadcastActivity_MembersInjector(currentUserLiveStatusProviderProvider, fragmentRouterProvider, activityRouterProvider, gameBroadcastRequirementsProviderProvider);
  }

  /**
   * Fields are assigned one after another in a fixed order, so a failing provider leaves the
   * earlier fields set and the later ones null.
   */
  @Override
  public void injectMembers(BroadcastActivity instance) {
    injectCurrentUserLiveStatusProvider(instance, currentUserLiveStatusProviderProvider.get());
    injectFragmentRouter(instance, fragmentRouterProvider.get());
    // Resolving the router builds its whole dependency chain at this point, so any failure in that
    // chain surfaces here, during injection.
    injectActivityRouter(instance, activityRouterProvider.get());
    injectGameBroadcastRequirementsProvider(instance, gameBroadcastRequirementsProviderProvider.get());
  }

  /**
   * The annotation string names the exact field being written and must be kept in step if the
   * field in BroadcastActivity is renamed or moved.
   */
  @InjectedFieldSignature("tv.twitch.android.broadcast.activity.BroadcastActivity.activityRouter")
  public static void injectActivityRouter(BroadcastActivity instance,
      BroadcastActivityRouter activityRouter) {
    instance.activityRouter = activityRouter;
  }

  @InjectedFieldSignature("tv.twitch.android.broadcast.activity.BroadcastActivity.gameBroadcastRequirementsProvider")
  public static void injectGameBroadcastRequirementsProvider(BroadcastActivity instance,
      GameBroadcastRequirementsProvider gameBroadcastRequirementsProvider) {
    instance.gameBroadcastRequirementsProvider = gameBroadcastRequirementsProvider;
  }

  @InjectedFieldSignature("tv.twitch.android.broadcast.activity.BroadcastActivity.currentUserLiveStatusProvider")
  public static void injectCurrentUserLiveStatusProvider(BroadcastActivity instance,
      CurrentUserLiveStatusProvider currentUserLiveStatusProvider) {
    instance.currentUserLiveStatusProvider = currentUserLiveStatusProvider;
  }

  @InjectedFieldSignature("tv.twitch.android.broadcast.activity.BroadcastActivity.fragmentRouter")
  public static void injectFragmentRouter(BroadcastActivity instance,
      IFragmentRouter fragmentRouter) {
    instance.fragmentRouter = fragmentRouter;
  }
}
