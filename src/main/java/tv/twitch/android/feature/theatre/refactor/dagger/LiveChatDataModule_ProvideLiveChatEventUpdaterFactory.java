/*
 * Supplies a DataUpdater of LiveChatEvent. It resolves a SharedEventDispatcher of LiveChatEvent
 * when get() runs and gives it to LiveChatDataModule.provideLiveChatEventUpdater. The provider
 * factory beside it depends on the same dispatcher type.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.LiveChatEvent;

public final class LiveChatDataModule_ProvideLiveChatEventUpdaterFactory implements Factory<DataUpdater<LiveChatEvent>> {
  private final LiveChatDataModule module;

  /**
   * Held unresolved until get(), so the dispatcher is created, or fetched, only when an updater is
   * requested.
   */
  private final Provider<SharedEventDispatcher<LiveChatEvent>> dispatcherProvider;

  public LiveChatDataModule_ProvideLiveChatEventUpdaterFactory(LiveChatDataModule module,
      Provider<SharedEventDispatcher<LiveChatEvent>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<LiveChatEvent> get() {
    // The dispatcher lookup happens first; if it throws, the module method is never reached.
    return provideLiveChatEventUpdater(module, dispatcherProvider.get());
  }

  public static LiveChatDataModule_ProvideLiveChatEventUpdaterFactory create(
      LiveChatDataModule module, Provider<SharedEventDispatcher<LiveChatEvent>> dispatcherProvider) {
    return new LiveChatDataModule_ProvideLiveChatEventUpdaterFactory(module, dispatcherProvider);
  }

  public static DataUpdater<LiveChatEvent> provideLiveChatEventUpdater(LiveChatDataModule instance,
      SharedEventDispatcher<LiveChatEvent> dispatcher) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveChatEventUpdater(dispatcher));
  }
}
