/*
 * Asks the info fragment module for the channel info, giving it the account manager, and throws
 * NullPointerException if nothing comes back. The abstract class offers only this static method.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.channel.ChannelInfo;

public abstract class GameBroadcastInfoFragmentModule_ProvideChannelInfoFactory implements Factory<ChannelInfo> {
    public static ChannelInfo provideChannelInfo(GameBroadcastInfoFragmentModule gameBroadcastInfoFragmentModule, TwitchAccountManager twitchAccountManager) {
        return Preconditions.checkNotNullFromProvides(gameBroadcastInfoFragmentModule.provideChannelInfo(twitchAccountManager));
    }
}
