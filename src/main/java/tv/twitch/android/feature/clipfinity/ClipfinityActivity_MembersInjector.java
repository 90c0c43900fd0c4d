package tv.twitch.android.feature.clipfinity;

import dagger.MembersInjector;

import tv.twitch.android.routing.routers.IFragmentRouter;

public final class ClipfinityActivity_MembersInjector implements MembersInjector<ClipfinityActivity> {
  /**
   * This assigns the field directly, so fragmentRouter in ClipfinityActivity must stay visible
   * within this package and cannot be private.
   */
  public static void injectFragmentRouter(ClipfinityActivity instance, IFragmentRouter fragmentRouter) {
    instance.fragmentRouter = fragmentRouter;
  }
}
