/*
 * Supplies the overlay module's stream type to the dependency graph. get delegates to the static
 * provideStreamType, which asks the module again on every call; nothing is cached here.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.streams.StreamType;

public final class BroadcastOverlayModule_ProvideStreamTypeFactory implements Factory<StreamType> {
    private final BroadcastOverlayModule module;

    public BroadcastOverlayModule_ProvideStreamTypeFactory(BroadcastOverlayModule module) {
        this.module = module;
    }

    @Override
    public StreamType get() {
        return provideStreamType(this.module);
    }

    public static BroadcastOverlayModule_ProvideStreamTypeFactory create(BroadcastOverlayModule module) {
        return new BroadcastOverlayModule_ProvideStreamTypeFactory(module);
    }

    public static StreamType provideStreamType(BroadcastOverlayModule module) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
        // caller ever receives a null stream type.
        return Preconditions.checkNotNullFromProvides(module.provideStreamType());
    }
}
