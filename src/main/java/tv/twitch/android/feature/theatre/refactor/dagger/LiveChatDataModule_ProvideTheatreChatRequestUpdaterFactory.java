/*
 * Supplies a DataUpdater of TheatreChatRequest. It resolves a RefactorExperimentProvider wrapping
 * a SharedEventDispatcher of TheatreChatRequest and passes the wrapper unchanged to
 * LiveChatDataModule.provideTheatreChatRequestUpdater.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChatDataModule_ProvideTheatreChatRequestUpdaterFactory implements Factory<DataUpdater<TheatreChatRequest>> {
  private final LiveChatDataModule module;

  /**
   * This holds the same wrapped dispatcher type as the TheatreChatRequest provider factory, and it
   * too is resolved only inside get().
   */
  private final Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreChatRequest>>> dispatcherProvider;

  public LiveChatDataModule_ProvideTheatreChatRequestUpdaterFactory(LiveChatDataModule module,
      Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreChatRequest>>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataUpdater<TheatreChatRequest> get() {
    // The wrapper is fetched first; if that throws, the module's updater method is never called.
    return provideTheatreChatRequestUpdater(module, dispatcherProvider.get());
  }

  public static LiveChatDataModule_ProvideTheatreChatRequestUpdaterFactory create(
      LiveChatDataModule module,
      Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreChatRequest>>> dispatcherProvider) {
    return new LiveChatDataModule_ProvideTheatreChatRequestUpdaterFactory(module, dispatcherProvider);
  }

  /**
   * Lets callers that already hold the wrapper build the updater directly, bypassing both the
   * factory instance and its Provider.
   */
  public static DataUpdater<TheatreChatRequest> provideTheatreChatRequestUpdater(
      LiveChatDataModule instance,
      RefactorExperimentProvider<SharedEventDispatcher<TheatreChatRequest>> dispatcher) {
    // A null updater from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreChatRequestUpdater(dispatcher));
  }
}
