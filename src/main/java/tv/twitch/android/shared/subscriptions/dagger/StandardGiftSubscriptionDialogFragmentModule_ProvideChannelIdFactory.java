/*
 * Supplies the gift subscription dialog's channel id to the dependency graph. Each get() asks the
 * arguments provider for the Bundle again and passes it to the module's provideChannelId. The int
 * that method returns is boxed into the Integer that Factory requires.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandardGiftSubscriptionDialogFragmentModule_ProvideChannelIdFactory implements Factory<Integer> {
  private final StandardGiftSubscriptionDialogFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public StandardGiftSubscriptionDialogFragmentModule_ProvideChannelIdFactory(
      StandardGiftSubscriptionDialogFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Integer get() {
    return provideChannelId(module, argsProvider.get());
  }

  public static StandardGiftSubscriptionDialogFragmentModule_ProvideChannelIdFactory create(
      StandardGiftSubscriptionDialogFragmentModule module, Provider<Bundle> argsProvider) {
    return new StandardGiftSubscriptionDialogFragmentModule_ProvideChannelIdFactory(module, argsProvider);
  }

  /**
   * Lets a caller that already holds the module and a Bundle read the id without building a
   * factory. It returns a primitive int, which get() boxes.
   */
  public static int provideChannelId(StandardGiftSubscriptionDialogFragmentModule instance,
      Bundle args) {
    return instance.provideChannelId(args);
  }
}
