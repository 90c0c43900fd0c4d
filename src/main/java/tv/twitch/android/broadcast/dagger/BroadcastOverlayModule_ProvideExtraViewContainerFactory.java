/*
 * Dagger factory for the broadcast overlay module's extra view container, separate from the
 * fragment module's factory of the same type; get() passes through the static
 * provideExtraViewContainer, which calls the module each time.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;

import tv.twitch.android.core.activities.ExtraViewContainer;

/**
 * The overlay has no extra view container: the module answers null, and no null check is made.
 */
public final class BroadcastOverlayModule_ProvideExtraViewContainerFactory implements Factory<ExtraViewContainer> {
    private final BroadcastOverlayModule module;

    public BroadcastOverlayModule_ProvideExtraViewContainerFactory(BroadcastOverlayModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public ExtraViewContainer get() {
        return provideExtraViewContainer(this.module);
    }

    public static BroadcastOverlayModule_ProvideExtraViewContainerFactory create(BroadcastOverlayModule module) {
        return new BroadcastOverlayModule_ProvideExtraViewContainerFactory(module);
    }

    /**
     * The static method needs no factory instance; it only forwards to the module it is given and
     * returns that module's result unchanged.
     */
    public static ExtraViewContainer provideExtraViewContainer(BroadcastOverlayModule instance) {
        return instance.provideExtraViewContainer();
    }
}
