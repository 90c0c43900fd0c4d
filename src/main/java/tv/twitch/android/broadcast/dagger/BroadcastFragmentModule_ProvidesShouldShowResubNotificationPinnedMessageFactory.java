/*
 * Dagger factory for the fragment module's resub notification pinned message flag; get() goes
 * through the static providesShouldShowResubNotificationPinnedMessage, which reads the module
 * afresh on every call.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;

/**
 * The resub pinned message is off on the IRL broadcast screen.
 */
public final class BroadcastFragmentModule_ProvidesShouldShowResubNotificationPinnedMessageFactory implements Factory<Boolean> {
  private final BroadcastFragmentModule module;

  public BroadcastFragmentModule_ProvidesShouldShowResubNotificationPinnedMessageFactory(BroadcastFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesShouldShowResubNotificationPinnedMessage(module);
  }

  public static BroadcastFragmentModule_ProvidesShouldShowResubNotificationPinnedMessageFactory create(BroadcastFragmentModule module) {
    return new BroadcastFragmentModule_ProvidesShouldShowResubNotificationPinnedMessageFactory(module);
  }

  /**
   * The "provides" prefix matches the module method this calls; the boolean it returns is boxed to
   * Boolean by get().
   */
  public static boolean providesShouldShowResubNotificationPinnedMessage(BroadcastFragmentModule instance) {
    return instance.providesShouldShowResubNotificationPinnedMessage();
  }
}
