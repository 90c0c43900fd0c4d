/*
 * Derives a chat screen name from another injected String: get() first resolves
 * screenNameProvider, then passes that value to BroadcastOverlayModule.provideChatScreenName, and
 * the static helper throws NullPointerException if the result is null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastOverlayModule_ProvideChatScreenNameFactory implements Factory<String> {
    private final BroadcastOverlayModule module;
    private final Provider<String> screenNameProvider;

    public BroadcastOverlayModule_ProvideChatScreenNameFactory(BroadcastOverlayModule module, Provider<String> screenNameProvider) {
        this.module = module;
        this.screenNameProvider = screenNameProvider;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideChatScreenName(this.module, this.screenNameProvider.get());
    }

    public static BroadcastOverlayModule_ProvideChatScreenNameFactory create(BroadcastOverlayModule module, Provider<String> screenNameProvider) {
        return new BroadcastOverlayModule_ProvideChatScreenNameFactory(module, screenNameProvider);
    }

    /**
     * The screenName argument goes to the module unchanged. No null check is made on it here, only
     * on the result.
     */
    public static String provideChatScreenName(BroadcastOverlayModule instance, String screenName) {
        return Preconditions.checkNotNullFromProvides(instance.provideChatScreenName(screenName));
    }
}
