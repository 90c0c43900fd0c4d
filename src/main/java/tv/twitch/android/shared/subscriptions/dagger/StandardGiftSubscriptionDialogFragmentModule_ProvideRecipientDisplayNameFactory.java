package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StandardGiftSubscriptionDialogFragmentModule_ProvideRecipientDisplayNameFactory implements Factory<String> {
  public static String provideRecipientDisplayName(StandardGiftSubscriptionDialogFragmentModule instance,
      Bundle args) {
    // A null display name from the module throws NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRecipientDisplayName(args));
  }

  // Only the static provider is used; this factory holds no dependencies to build from.
  @Override
  public String get() {
    throw new UnsupportedOperationException();
  }
}
