/*
 * Supplies a String from the module's provideScreenName, with no other inputs, by forwarding each
 * get() to the static method.
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IgnoreReasonDialogModule_ProvideScreenNameFactory implements Factory<String> {
  private final IgnoreReasonDialogModule module;

  public IgnoreReasonDialogModule_ProvideScreenNameFactory(IgnoreReasonDialogModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static IgnoreReasonDialogModule_ProvideScreenNameFactory create(
      IgnoreReasonDialogModule module) {
    return new IgnoreReasonDialogModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(IgnoreReasonDialogModule instance) {
    // A null String from the module is turned into a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
