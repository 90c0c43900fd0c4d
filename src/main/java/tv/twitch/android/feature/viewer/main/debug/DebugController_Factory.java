/*
 * Builds DebugController instances from a DebugApi and a ChatDebugController. get() resolves both
 * providers and passes the values to newInstance. newInstance can also be called directly when
 * both dependencies are already at hand.
 */
package tv.twitch.android.feature.viewer.main.debug;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.debug.DebugApi;
import tv.twitch.android.shared.chat.debug.ChatDebugController;

public final class DebugController_Factory implements Factory<DebugController> {
    private final Provider<ChatDebugController> chatDebugControllerProvider;
    private final Provider<DebugApi> debugApiProvider;

    public DebugController_Factory(Provider<DebugApi> debugApiProvider, Provider<ChatDebugController> chatDebugControllerProvider) {
        this.debugApiProvider = debugApiProvider;
        this.chatDebugControllerProvider = chatDebugControllerProvider;
    }

    @Override
    public DebugController get() {
        // Arguments go in constructor order with the debug API first, whatever order the fields
        // are declared in; each call constructs a new controller.
        return newInstance(this.debugApiProvider.get(), this.chatDebugControllerProvider.get());
    }

    public static DebugController_Factory create(Provider<DebugApi> debugApiProvider, Provider<ChatDebugController> chatDebugControllerProvider) {
        return new DebugController_Factory(debugApiProvider, chatDebugControllerProvider);
    }

    public static DebugController newInstance(DebugApi debugApi, ChatDebugController chatDebugController) {
        return new DebugController(debugApi, chatDebugController);
    }
}
