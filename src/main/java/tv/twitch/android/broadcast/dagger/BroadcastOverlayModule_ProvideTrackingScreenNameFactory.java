/*
 * Supplies the tracking screen name string from the overlay module. create wraps one module
 * instance, and each get call asks that module for the name again.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastOverlayModule_ProvideTrackingScreenNameFactory implements Factory<String> {
    private final BroadcastOverlayModule module;

    public BroadcastOverlayModule_ProvideTrackingScreenNameFactory(BroadcastOverlayModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideTrackingScreenName(this.module);
    }

    public static BroadcastOverlayModule_ProvideTrackingScreenNameFactory create(BroadcastOverlayModule module) {
        return new BroadcastOverlayModule_ProvideTrackingScreenNameFactory(module);
    }

    public static String provideTrackingScreenName(BroadcastOverlayModule module) {
        // A null name from the module fails here with NullPointerException instead of reaching the
        // class that injects it.
        return Preconditions.checkNotNullFromProvides(module.provideTrackingScreenName());
    }
}
