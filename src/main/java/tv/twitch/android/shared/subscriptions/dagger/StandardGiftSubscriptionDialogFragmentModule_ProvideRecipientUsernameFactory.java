package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StandardGiftSubscriptionDialogFragmentModule_ProvideRecipientUsernameFactory implements Factory<String> {
  public static String provideRecipientUsername(StandardGiftSubscriptionDialogFragmentModule instance,
      Bundle args) {
    // A null username is rejected here with NullPointerException, so the injected String is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRecipientUsername(args));
  }

  // Only the static provider is used; this factory holds no dependencies to build from.
  @Override
  public String get() {
    throw new UnsupportedOperationException();
  }
}
