/*
 * Supplies the String returned by the module's provideSubScreen. The factory holds only the module
 * and calls it on every get().
 */
package tv.twitch.android.shared.chat.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IgnoreReasonDialogModule_ProvideSubScreenFactory implements Factory<String> {
  private final IgnoreReasonDialogModule module;

  public IgnoreReasonDialogModule_ProvideSubScreenFactory(IgnoreReasonDialogModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSubScreen(module);
  }

  public static IgnoreReasonDialogModule_ProvideSubScreenFactory create(
      IgnoreReasonDialogModule module) {
    return new IgnoreReasonDialogModule_ProvideSubScreenFactory(module);
  }

  public static String provideSubScreen(IgnoreReasonDialogModule instance) {
    // Throws NullPointerException when provideSubScreen returns null, so the injected String is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubScreen());
  }
}
