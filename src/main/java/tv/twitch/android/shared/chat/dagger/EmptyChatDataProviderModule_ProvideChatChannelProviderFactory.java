/*
 * Produces the DataProvider<ChannelModel> for chat from EmptyChatDataProviderModule. That module
 * method takes no inputs, so get() simply delegates to the static provide method.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.channel.ChannelModel;

public final class EmptyChatDataProviderModule_ProvideChatChannelProviderFactory implements Factory<DataProvider<ChannelModel>> {
  private final EmptyChatDataProviderModule module;

  public EmptyChatDataProviderModule_ProvideChatChannelProviderFactory(
      EmptyChatDataProviderModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<ChannelModel> get() {
    // No dependencies are resolved; every call asks the module again, and any reuse of the
    // returned object is up to the module.
    return provideChatChannelProvider(module);
  }

  public static EmptyChatDataProviderModule_ProvideChatChannelProviderFactory create(
      EmptyChatDataProviderModule module) {
    return new EmptyChatDataProviderModule_ProvideChatChannelProviderFactory(module);
  }

  public static DataProvider<ChannelModel> provideChatChannelProvider(
      EmptyChatDataProviderModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatChannelProvider());
  }
}
