/*
 * Supplies a DataProvider of LiveChatEvent. It resolves a SharedEventDispatcher of LiveChatEvent
 * from dispatcherProvider when get() runs and passes it to
 * LiveChatDataModule.provideLiveChatEventProvider. The updater factory beside it takes the same
 * dispatcher type.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.LiveChatEvent;

public final class LiveChatDataModule_ProvideLiveChatEventProviderFactory implements Factory<DataProvider<LiveChatEvent>> {
  private final LiveChatDataModule module;

  /**
   * Resolved only in get(), so building this factory does not create the dispatcher.
   */
  private final Provider<SharedEventDispatcher<LiveChatEvent>> dispatcherProvider;

  public LiveChatDataModule_ProvideLiveChatEventProviderFactory(LiveChatDataModule module,
      Provider<SharedEventDispatcher<LiveChatEvent>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataProvider<LiveChatEvent> get() {
    // The dispatcher is fetched before the module method runs, so an exception from
    // dispatcherProvider propagates out of get() and the module is never called.
    return provideLiveChatEventProvider(module, dispatcherProvider.get());
  }

  public static LiveChatDataModule_ProvideLiveChatEventProviderFactory create(
      LiveChatDataModule module, Provider<SharedEventDispatcher<LiveChatEvent>> dispatcherProvider) {
    return new LiveChatDataModule_ProvideLiveChatEventProviderFactory(module, dispatcherProvider);
  }

  public static DataProvider<LiveChatEvent> provideLiveChatEventProvider(LiveChatDataModule instance,
      SharedEventDispatcher<LiveChatEvent> dispatcher) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveChatEventProvider(dispatcher));
  }
}
