/*
 * Supplies a DataProvider of TheatreChatRequest. It resolves a RefactorExperimentProvider wrapping
 * a SharedEventDispatcher of TheatreChatRequest and passes it, still wrapped, to
 * LiveChatDataModule.provideTheatreChatRequestProvider.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest;
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider;

public final class LiveChatDataModule_ProvideTheatreChatRequestProviderFactory implements Factory<DataProvider<TheatreChatRequest>> {
  private final LiveChatDataModule module;

  /**
   * The Provider yields the wrapper, not the dispatcher itself. Obtaining the dispatcher from the
   * wrapper is left to the module method, so this class never touches the dispatcher.
   */
  private final Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreChatRequest>>> dispatcherProvider;

  public LiveChatDataModule_ProvideTheatreChatRequestProviderFactory(LiveChatDataModule module,
      Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreChatRequest>>> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataProvider<TheatreChatRequest> get() {
    // The wrapper is resolved on every call before the module runs, and any exception from
    // dispatcherProvider propagates out of get().
    return provideTheatreChatRequestProvider(module, dispatcherProvider.get());
  }

  public static LiveChatDataModule_ProvideTheatreChatRequestProviderFactory create(
      LiveChatDataModule module,
      Provider<RefactorExperimentProvider<SharedEventDispatcher<TheatreChatRequest>>> dispatcherProvider) {
    return new LiveChatDataModule_ProvideTheatreChatRequestProviderFactory(module, dispatcherProvider);
  }

  /**
   * Static path for callers that already hold the wrapper; it produces the same result as get()
   * without going through a Provider.
   */
  public static DataProvider<TheatreChatRequest> provideTheatreChatRequestProvider(
      LiveChatDataModule instance,
      RefactorExperimentProvider<SharedEventDispatcher<TheatreChatRequest>> dispatcher) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreChatRequestProvider(dispatcher));
  }
}
