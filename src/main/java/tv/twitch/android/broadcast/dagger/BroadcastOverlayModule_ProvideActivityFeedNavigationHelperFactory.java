/*
 * Supplies the ActivityFeedRouter binding by calling
 * BroadcastOverlayModule.provideActivityFeedNavigationHelper, so the bound type and the module
 * method name differ. get() goes through a static helper that rejects null with a
 * NullPointerException.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.activityfeed.routers.ActivityFeedRouter;

public final class BroadcastOverlayModule_ProvideActivityFeedNavigationHelperFactory implements Factory<ActivityFeedRouter> {
    private final BroadcastOverlayModule module;

    public BroadcastOverlayModule_ProvideActivityFeedNavigationHelperFactory(BroadcastOverlayModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public ActivityFeedRouter get() {
        return provideActivityFeedNavigationHelper(this.module);
    }

    public static BroadcastOverlayModule_ProvideActivityFeedNavigationHelperFactory create(BroadcastOverlayModule module) {
        return new BroadcastOverlayModule_ProvideActivityFeedNavigationHelperFactory(module);
    }

    /**
     * Each call invokes the module method afresh, and whether it hands back one shared router or a
     * new one is up to the module.
     */
    public static ActivityFeedRouter provideActivityFeedNavigationHelper(BroadcastOverlayModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideActivityFeedNavigationHelper());
    }
}
