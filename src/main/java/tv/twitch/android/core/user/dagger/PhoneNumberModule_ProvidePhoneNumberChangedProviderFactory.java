/*
 * Builds a PhoneNumberChangedProvider for Dagger. On each get it pulls a PhoneNumberChangedManager
 * from the injected provider and passes it to the module's providePhoneNumberChangedProvider. The
 * static helper lets a caller that already holds a module and a manager build the result without a
 * provider lookup.
 */
package tv.twitch.android.core.user.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.PhoneNumberChangedManager;
import tv.twitch.android.core.user.PhoneNumberChangedProvider;

public final class PhoneNumberModule_ProvidePhoneNumberChangedProviderFactory implements Factory<PhoneNumberChangedProvider> {
  private final PhoneNumberModule module;

  private final Provider<PhoneNumberChangedManager> phoneNumberChangedManagerProvider;

  public PhoneNumberModule_ProvidePhoneNumberChangedProviderFactory(PhoneNumberModule module,
      Provider<PhoneNumberChangedManager> phoneNumberChangedManagerProvider) {
    this.module = module;
    this.phoneNumberChangedManagerProvider = phoneNumberChangedManagerProvider;
  }

  @Override
  public PhoneNumberChangedProvider get() {
    // The manager is fetched only at request time, so the scoping of the manager's provider
    // decides whether each call sees a fresh or a shared manager.
    return providePhoneNumberChangedProvider(module, phoneNumberChangedManagerProvider.get());
  }

  public static PhoneNumberModule_ProvidePhoneNumberChangedProviderFactory create(
      PhoneNumberModule module,
      Provider<PhoneNumberChangedManager> phoneNumberChangedManagerProvider) {
    return new PhoneNumberModule_ProvidePhoneNumberChangedProviderFactory(module, phoneNumberChangedManagerProvider);
  }

  public static PhoneNumberChangedProvider providePhoneNumberChangedProvider(
      PhoneNumberModule instance, PhoneNumberChangedManager phoneNumberChangedManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null provider never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberChangedProvider(phoneNumberChangedManager));
  }
}
