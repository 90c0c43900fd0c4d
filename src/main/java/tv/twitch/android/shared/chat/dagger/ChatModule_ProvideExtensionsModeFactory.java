/*
 * Produces a String binding by handing a Bundle, resolved from an injected provider, to
 * ChatModule.provideExtensionsMode, which works out the value from it. get repeats this on every
 * call.
 */
package tv.twitch.android.shared.chat.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideExtensionsModeFactory implements Factory<String> {
  private final ChatModule module;

  private final Provider<Bundle> argsProvider;

  public ChatModule_ProvideExtensionsModeFactory(ChatModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideExtensionsMode(module, argsProvider.get());
  }

  public static ChatModule_ProvideExtensionsModeFactory create(ChatModule module,
      Provider<Bundle> argsProvider) {
    return new ChatModule_ProvideExtensionsModeFactory(module, argsProvider);
  }

  public static String provideExtensionsMode(ChatModule instance, Bundle args) {
    // Only a null return is rejected, with a NullPointerException; any non-null string is passed
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideExtensionsMode(args));
  }
}
