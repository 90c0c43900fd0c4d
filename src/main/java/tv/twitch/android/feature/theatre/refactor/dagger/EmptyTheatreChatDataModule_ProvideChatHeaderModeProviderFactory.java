/*
 * Exposes the DataProvider of ChatHeaderMode that EmptyTheatreChatDataModule supplies. get()
 * forwards the stored module to the static provide method, which calls the module and null-checks
 * what it returns.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode;

public final class EmptyTheatreChatDataModule_ProvideChatHeaderModeProviderFactory implements Factory<DataProvider<ChatHeaderMode>> {
  /**
   * Stored without a null check, so a null module fails only when get() dereferences it.
   */
  private final EmptyTheatreChatDataModule module;

  public EmptyTheatreChatDataModule_ProvideChatHeaderModeProviderFactory(
      EmptyTheatreChatDataModule module) {
    this.module = module;
  }

  @Override
  public DataProvider<ChatHeaderMode> get() {
    return provideChatHeaderModeProvider(module);
  }

  public static EmptyTheatreChatDataModule_ProvideChatHeaderModeProviderFactory create(
      EmptyTheatreChatDataModule module) {
    return new EmptyTheatreChatDataModule_ProvideChatHeaderModeProviderFactory(module);
  }

  public static DataProvider<ChatHeaderMode> provideChatHeaderModeProvider(
      EmptyTheatreChatDataModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatHeaderModeProvider());
  }
}
