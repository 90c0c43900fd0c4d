/*
 * Exposes the DataProvider of TheatreChatRequest that EmptyTheatreChatDataModule supplies. get()
 * delegates to the static provide method, which calls the module with no further dependencies and
 * rejects a null result.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest;

public final class EmptyTheatreChatDataModule_ProvideTheatreChatRequestProviderFactory implements Factory<DataProvider<TheatreChatRequest>> {
  private final EmptyTheatreChatDataModule module;

  public EmptyTheatreChatDataModule_ProvideTheatreChatRequestProviderFactory(
      EmptyTheatreChatDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<TheatreChatRequest> get() {
    return provideTheatreChatRequestProvider(module);
  }

  public static EmptyTheatreChatDataModule_ProvideTheatreChatRequestProviderFactory create(
      EmptyTheatreChatDataModule module) {
    return new EmptyTheatreChatDataModule_ProvideTheatreChatRequestProviderFactory(module);
  }

  public static DataProvider<TheatreChatRequest> provideTheatreChatRequestProvider(
      EmptyTheatreChatDataModule instance) {
    // A null module result turns into a NullPointerException. No instance is kept, so every get()
    // calls provideTheatreChatRequestProvider again.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreChatRequestProvider());
  }
}
