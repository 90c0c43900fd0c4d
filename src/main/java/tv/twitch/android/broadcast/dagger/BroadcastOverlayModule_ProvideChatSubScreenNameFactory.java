/*
 * Supplies the chat sub-screen String by calling BroadcastOverlayModule.provideChatSubScreenName
 * through a static helper that throws NullPointerException when the module returns null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastOverlayModule_ProvideChatSubScreenNameFactory implements Factory<String> {
    private final BroadcastOverlayModule module;

    public BroadcastOverlayModule_ProvideChatSubScreenNameFactory(BroadcastOverlayModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideChatSubScreenName(this.module);
    }

    public static BroadcastOverlayModule_ProvideChatSubScreenNameFactory create(BroadcastOverlayModule module) {
        return new BroadcastOverlayModule_ProvideChatSubScreenNameFactory(module);
    }

    /**
     * Takes no input besides the module, and nothing is stored, so each call asks the module
     * again.
     */
    public static String provideChatSubScreenName(BroadcastOverlayModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideChatSubScreenName());
    }
}
