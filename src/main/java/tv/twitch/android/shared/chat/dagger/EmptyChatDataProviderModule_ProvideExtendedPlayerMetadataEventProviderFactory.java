/*
 * Provides the DataProvider<ExtendedPlayerMetadataState> from EmptyChatDataProviderModule. The
 * module method takes no parameters, so the factory stores only the module and delegates to it on
 * every request.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState;

public final class EmptyChatDataProviderModule_ProvideExtendedPlayerMetadataEventProviderFactory implements Factory<DataProvider<ExtendedPlayerMetadataState>> {
  private final EmptyChatDataProviderModule module;

  public EmptyChatDataProviderModule_ProvideExtendedPlayerMetadataEventProviderFactory(
      EmptyChatDataProviderModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<ExtendedPlayerMetadataState> get() {
    // There are no Provider fields to resolve, so get() passes straight through to the static
    // method.
    return provideExtendedPlayerMetadataEventProvider(module);
  }

  public static EmptyChatDataProviderModule_ProvideExtendedPlayerMetadataEventProviderFactory create(
      EmptyChatDataProviderModule module) {
    return new EmptyChatDataProviderModule_ProvideExtendedPlayerMetadataEventProviderFactory(module);
  }

  public static DataProvider<ExtendedPlayerMetadataState> provideExtendedPlayerMetadataEventProvider(
      EmptyChatDataProviderModule instance) {
    // Fails fast with NullPointerException if the module yields null, which keeps null out of
    // injected DataProvider fields.
    return Preconditions.checkNotNullFromProvides(instance.provideExtendedPlayerMetadataEventProvider());
  }
}
