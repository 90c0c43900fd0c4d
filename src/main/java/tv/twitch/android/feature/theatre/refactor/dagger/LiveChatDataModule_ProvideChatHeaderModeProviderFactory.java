/*
 * Supplies Dagger with a DataProvider of ChatHeaderMode. It takes a LiveChatHeaderDataProvider
 * from its Provider and hands it to LiveChatDataModule.provideChatHeaderModeProvider.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.refactor.datasource.LiveChatHeaderDataProvider;
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode;

public final class LiveChatDataModule_ProvideChatHeaderModeProviderFactory implements Factory<DataProvider<ChatHeaderMode>> {
  private final LiveChatDataModule module;

  /**
   * This Provider is only called inside get(), not in the constructor, so the header data provider
   * is not resolved until the binding is actually requested.
   */
  private final Provider<LiveChatHeaderDataProvider> providerProvider;

  public LiveChatDataModule_ProvideChatHeaderModeProviderFactory(LiveChatDataModule module,
      Provider<LiveChatHeaderDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DataProvider<ChatHeaderMode> get() {
    // Every call goes back to the module; this class holds no cached result, so reuse of an
    // instance depends on how the binding is scoped elsewhere.
    return provideChatHeaderModeProvider(module, providerProvider.get());
  }

  public static LiveChatDataModule_ProvideChatHeaderModeProviderFactory create(
      LiveChatDataModule module, Provider<LiveChatHeaderDataProvider> providerProvider) {
    return new LiveChatDataModule_ProvideChatHeaderModeProviderFactory(module, providerProvider);
  }

  public static DataProvider<ChatHeaderMode> provideChatHeaderModeProvider(LiveChatDataModule instance,
      LiveChatHeaderDataProvider provider) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatHeaderModeProvider(provider));
  }
}
