/*
 * Supplies the argument Bundle for the contact support screen. It asks
 * ContactSupportFragmentModule to derive the Bundle from the ContactSupportFragment instance that
 * the graph provides.
 */
package tv.twitch.android.shared.login.components.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.login.components.contactsupport.ContactSupportFragment;

public final class ContactSupportFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final ContactSupportFragmentModule module;

  private final Provider<ContactSupportFragment> fragmentProvider;

  public ContactSupportFragmentModule_ProvideArgsFactory(
      ContactSupportFragmentModule module, Provider<ContactSupportFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched from its provider on every get and then handed, with the stored
    // module, to the static provideArgs.
    return provideArgs(module, fragmentProvider.get());
  }

  public static ContactSupportFragmentModule_ProvideArgsFactory create(
      ContactSupportFragmentModule module, Provider<ContactSupportFragment> fragmentProvider) {
    return new ContactSupportFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(
      ContactSupportFragmentModule instance, ContactSupportFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands out a null Bundle.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
