/*
 * Supplies the ChatHeaderMode for the multi-view theatre through Dagger's Factory. Each get
 * delegates to MultiViewTheatreFragmentModule.providesChatHeaderMode, and the static create and
 * helper let callers use it with or without a factory object.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode;

public final class MultiViewTheatreFragmentModule_ProvidesChatHeaderModeFactory implements Factory<ChatHeaderMode> {
    private final MultiViewTheatreFragmentModule module;

    public MultiViewTheatreFragmentModule_ProvidesChatHeaderModeFactory(MultiViewTheatreFragmentModule module) {
        this.module = module;
    }

    @Override
    public ChatHeaderMode get() {
        return providesChatHeaderMode(this.module);
    }

    public static MultiViewTheatreFragmentModule_ProvidesChatHeaderModeFactory create(MultiViewTheatreFragmentModule module) {
        return new MultiViewTheatreFragmentModule_ProvidesChatHeaderModeFactory(module);
    }

    /**
     * Throws a NullPointerException if the module yields null, so the header mode given to chat is
     * always set.
     */
    public static ChatHeaderMode providesChatHeaderMode(MultiViewTheatreFragmentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesChatHeaderMode());
    }
}
