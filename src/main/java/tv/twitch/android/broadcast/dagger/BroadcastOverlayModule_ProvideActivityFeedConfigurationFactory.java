/*
 * Supplies the ActivityFeedConfiguration binding from BroadcastOverlayModule: get() forwards to a
 * static helper that calls the module and throws NullPointerException on a null result.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.activityfeed.ui.ActivityFeedConfiguration;

/**
 * Needs only the module and no other dependency. The module reference is fixed at construction and
 * reused by every get(), and no result is stored between calls.
 */
public final class BroadcastOverlayModule_ProvideActivityFeedConfigurationFactory implements Factory<ActivityFeedConfiguration> {
    private final BroadcastOverlayModule module;

    public BroadcastOverlayModule_ProvideActivityFeedConfigurationFactory(BroadcastOverlayModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public ActivityFeedConfiguration get() {
        return provideActivityFeedConfiguration(this.module);
    }

    public static BroadcastOverlayModule_ProvideActivityFeedConfigurationFactory create(BroadcastOverlayModule module) {
        return new BroadcastOverlayModule_ProvideActivityFeedConfigurationFactory(module);
    }

    public static ActivityFeedConfiguration provideActivityFeedConfiguration(BroadcastOverlayModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideActivityFeedConfiguration());
    }
}
