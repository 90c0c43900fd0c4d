/*
 * Supplies the ChatHeaderMode binding by calling BroadcastFragmentModule.providesChatHeaderMode
 * through a static helper that throws NullPointerException when the module returns null.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode;

public final class BroadcastFragmentModule_ProvidesChatHeaderModeFactory implements Factory<ChatHeaderMode> {
    private final BroadcastFragmentModule module;

    public BroadcastFragmentModule_ProvidesChatHeaderModeFactory(BroadcastFragmentModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public ChatHeaderMode get() {
        return providesChatHeaderMode(this.module);
    }

    public static BroadcastFragmentModule_ProvidesChatHeaderModeFactory create(BroadcastFragmentModule module) {
        return new BroadcastFragmentModule_ProvidesChatHeaderModeFactory(module);
    }

    /**
     * Static entry point usable without a factory instance. The factory's get() routes through
     * here, so both paths share the same null check.
     */
    public static ChatHeaderMode providesChatHeaderMode(BroadcastFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesChatHeaderMode());
    }
}
