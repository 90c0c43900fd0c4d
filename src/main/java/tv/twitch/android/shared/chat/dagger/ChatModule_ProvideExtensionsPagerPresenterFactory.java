/*
 * Wraps an ExtensionsPagerPresenter in the app's Optional type. get resolves a presenter from its
 * provider and passes it to ChatModule.provideExtensionsPagerPresenter, which builds the Optional.
 * The presenter is resolved before the module is called, so the presenter's own dependencies must
 * be available whatever Optional the module returns.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.extensions.ExtensionsPagerPresenter;
import tv.twitch.android.util.Optional;

public final class ChatModule_ProvideExtensionsPagerPresenterFactory implements Factory<Optional<ExtensionsPagerPresenter>> {
  private final ChatModule module;

  private final Provider<ExtensionsPagerPresenter> presenterProvider;

  public ChatModule_ProvideExtensionsPagerPresenterFactory(ChatModule module,
      Provider<ExtensionsPagerPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Optional<ExtensionsPagerPresenter> get() {
    return provideExtensionsPagerPresenter(module, presenterProvider.get());
  }

  public static ChatModule_ProvideExtensionsPagerPresenterFactory create(ChatModule module,
      Provider<ExtensionsPagerPresenter> presenterProvider) {
    return new ChatModule_ProvideExtensionsPagerPresenterFactory(module, presenterProvider);
  }

  public static Optional<ExtensionsPagerPresenter> provideExtensionsPagerPresenter(
      ChatModule instance, ExtensionsPagerPresenter presenter) {
    // The null check applies to the Optional object itself, not to what it holds.
    return Preconditions.checkNotNullFromProvides(instance.provideExtensionsPagerPresenter(presenter));
  }
}
