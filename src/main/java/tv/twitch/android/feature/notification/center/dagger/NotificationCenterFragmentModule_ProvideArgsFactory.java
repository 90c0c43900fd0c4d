/*
 * Dagger factory for the notification center's argument Bundle. Each get call takes the fragment
 * from its provider at that moment and asks the module for the Bundle.
 */
package tv.twitch.android.feature.notification.center.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.notification.center.NotificationCenterFragment;

public final class NotificationCenterFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final NotificationCenterFragmentModule module;

  private final Provider<NotificationCenterFragment> fragmentProvider;

  public NotificationCenterFragmentModule_ProvideArgsFactory(NotificationCenterFragmentModule module,
      Provider<NotificationCenterFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  public static NotificationCenterFragmentModule_ProvideArgsFactory create(
      NotificationCenterFragmentModule module, Provider<NotificationCenterFragment> fragmentProvider) {
    return new NotificationCenterFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(NotificationCenterFragmentModule instance,
      NotificationCenterFragment fragment) {
    // Dagger's null check throws if the module returns null, so no injection site ever receives a
    // null Bundle.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
