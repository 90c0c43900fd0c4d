/*
 * Builds a PhoneNumberChangedUpdater for Dagger by handing a manager to the module's
 * providePhoneNumberChangedUpdater. Each get pulls one manager from the stored provider, and the
 * static helper accepts an existing module and manager directly. The updater and provider
 * factories take the same two inputs.
 */
package tv.twitch.android.core.user.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.user.PhoneNumberChangedManager;
import tv.twitch.android.core.user.PhoneNumberChangedUpdater;

public final class PhoneNumberModule_ProvidePhoneNumberChangedUpdaterFactory implements Factory<PhoneNumberChangedUpdater> {
  private final PhoneNumberModule module;

  private final Provider<PhoneNumberChangedManager> phoneNumberChangedManagerProvider;

  public PhoneNumberModule_ProvidePhoneNumberChangedUpdaterFactory(PhoneNumberModule module,
      Provider<PhoneNumberChangedManager> phoneNumberChangedManagerProvider) {
    this.module = module;
    this.phoneNumberChangedManagerProvider = phoneNumberChangedManagerProvider;
  }

  @Override
  public PhoneNumberChangedUpdater get() {
    // Resolves the manager lazily on every call, so this factory holds no manager of its own
    // between requests.
    return providePhoneNumberChangedUpdater(module, phoneNumberChangedManagerProvider.get());
  }

  public static PhoneNumberModule_ProvidePhoneNumberChangedUpdaterFactory create(
      PhoneNumberModule module,
      Provider<PhoneNumberChangedManager> phoneNumberChangedManagerProvider) {
    return new PhoneNumberModule_ProvidePhoneNumberChangedUpdaterFactory(module, phoneNumberChangedManagerProvider);
  }

  public static PhoneNumberChangedUpdater providePhoneNumberChangedUpdater(
      PhoneNumberModule instance, PhoneNumberChangedManager phoneNumberChangedManager) {
    // A null returned by the module's updater method fails here with NullPointerException instead
    // of being passed on to whatever asked for the updater.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberChangedUpdater(phoneNumberChangedManager));
  }
}
