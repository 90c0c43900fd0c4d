/*
 * Dagger factory for the extensions mode as an Optional of String. On each get it takes the
 * fragment from its provider and hands it to the module's provider method. The result is checked
 * for null before it is returned.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment;
import tv.twitch.android.util.Optional;

public final class ChannelChatViewModule_ProvideExtensionsModeFactory implements Factory<Optional<String>> {
  private final ChannelChatViewModule module;

  private final Provider<ChannelChatViewFragment> fragmentProvider;

  public ChannelChatViewModule_ProvideExtensionsModeFactory(ChannelChatViewModule module, Provider<ChannelChatViewFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Optional<String> get() {
    // The fragment is fetched from its provider on every get, not held by the factory.
    return provideExtensionsMode(module, fragmentProvider.get());
  }

  public static ChannelChatViewModule_ProvideExtensionsModeFactory create(ChannelChatViewModule module, Provider<ChannelChatViewFragment> fragmentProvider) {
    return new ChannelChatViewModule_ProvideExtensionsModeFactory(module, fragmentProvider);
  }

  public static Optional<String> provideExtensionsMode(ChannelChatViewModule instance, ChannelChatViewFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never returns null; an empty Optional is how the module signals that there is no mode.
    return Preconditions.checkNotNullFromProvides(instance.provideExtensionsMode(fragment));
  }
}
