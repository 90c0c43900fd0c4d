/*
 * Exposes the ChatHeaderMode chosen by ChannelChatViewModule to the graph; get() takes no inputs
 * and forwards to the static helper, which asks the module on each call.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode;

public final class ChannelChatViewModule_ProvidesChatHeaderModeFactory implements Factory<ChatHeaderMode> {
    private final ChannelChatViewModule module;

    public ChannelChatViewModule_ProvidesChatHeaderModeFactory(ChannelChatViewModule channelChatViewModule) {
        this.module = channelChatViewModule;
    }

    @Override
    public ChatHeaderMode get() {
        return providesChatHeaderMode(this.module);
    }

    public static ChannelChatViewModule_ProvidesChatHeaderModeFactory create(ChannelChatViewModule channelChatViewModule) {
        return new ChannelChatViewModule_ProvidesChatHeaderModeFactory(channelChatViewModule);
    }

    public static ChatHeaderMode providesChatHeaderMode(ChannelChatViewModule channelChatViewModule) {
        // checkNotNullFromProvides throws NullPointerException if the module yields null, so
        // consumers never receive a null mode.
        return Preconditions.checkNotNullFromProvides(channelChatViewModule.providesChatHeaderMode());
    }
}
