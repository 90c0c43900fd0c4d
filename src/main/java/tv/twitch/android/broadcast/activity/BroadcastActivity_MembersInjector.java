package tv.twitch.android.broadcast.activity;

import dagger.MembersInjector;

import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastRequirementsProvider;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider;

/**
 * Writes straight into the activity's fields, so those fields must stay non-private and visible in
 * this package. No null check is done, and each method overwrites whatever the field held.
 */
public final class BroadcastActivity_MembersInjector implements MembersInjector<BroadcastActivity> {
  public static void injectActivityRouter(BroadcastActivity instance,
      BroadcastActivityRouter activityRouter) {
    instance.activityRouter = activityRouter;
  }

  public static void injectGameBroadcastRequirementsProvider(BroadcastActivity instance,
      GameBroadcastRequirementsProvider gameBroadcastRequirementsProvider) {
    instance.gameBroadcastRequirementsProvider = gameBroadcastRequirementsProvider;
  }

  public static void injectCurrentUserLiveStatusProvider(BroadcastActivity instance,
      CurrentUserLiveStatusProvider currentUserLiveStatusProvider) {
    instance.currentUserLiveStatusProvider = currentUserLiveStatusProvider;
  }

  public static void injectFragmentRouter(BroadcastActivity instance,
      IFragmentRouter fragmentRouter) {
    instance.fragmentRouter = fragmentRouter;
  }
}
