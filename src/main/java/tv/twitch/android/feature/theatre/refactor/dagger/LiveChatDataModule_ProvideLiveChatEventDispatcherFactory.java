/*
 * Supplies the SharedEventDispatcher of LiveChatEvent, which LiveChatDataModule creates with no
 * inputs. The LiveChatEvent provider and updater factories declare a dispatcher of this type as
 * their only dependency.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.LiveChatEvent;

public final class LiveChatDataModule_ProvideLiveChatEventDispatcherFactory implements Factory<SharedEventDispatcher<LiveChatEvent>> {
  private final LiveChatDataModule module;

  public LiveChatDataModule_ProvideLiveChatEventDispatcherFactory(LiveChatDataModule module) {
    this.module = module;
  }

  @Override
  public SharedEventDispatcher<LiveChatEvent> get() {
    // No dependencies are resolved, and each call asks the module directly; this class keeps no
    // instance of its own.
    return provideLiveChatEventDispatcher(module);
  }

  public static LiveChatDataModule_ProvideLiveChatEventDispatcherFactory create(
      LiveChatDataModule module) {
    return new LiveChatDataModule_ProvideLiveChatEventDispatcherFactory(module);
  }

  public static SharedEventDispatcher<LiveChatEvent> provideLiveChatEventDispatcher(
      LiveChatDataModule instance) {
    // Rejects a null from the module with NullPointerException, so dependents never receive a
    // missing dispatcher.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveChatEventDispatcher());
  }
}
