/*
 * Dagger factory for the credentials listeners holder. It needs no input besides the module,
 * because the module returns the holder's shared instance.
 */
package tv.twitch.android.login.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.login.CredentialsListenersHolder;

public final class LoginActivityModule_ProvideCredentialsListenersHolderFactory implements Factory<CredentialsListenersHolder> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvideCredentialsListenersHolderFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public CredentialsListenersHolder get() {
    return provideCredentialsListenersHolder(module);
  }

  public static LoginActivityModule_ProvideCredentialsListenersHolderFactory create(
      LoginActivityModule module) {
    return new LoginActivityModule_ProvideCredentialsListenersHolderFactory(module);
  }

  public static CredentialsListenersHolder provideCredentialsListenersHolder(
      LoginActivityModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsListenersHolder());
  }
}
