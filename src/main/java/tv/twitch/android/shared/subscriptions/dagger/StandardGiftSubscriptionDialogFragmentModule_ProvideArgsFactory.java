package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.subscriptions.gift.StandardGiftSubscriptionDialogFragment;

public final class StandardGiftSubscriptionDialogFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  public static Bundle provideArgs(StandardGiftSubscriptionDialogFragmentModule instance,
      StandardGiftSubscriptionDialogFragment fragment) {
    // Throws NullPointerException if the module returns null, so anything injected from this
    // provider never receives a null Bundle.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }

  // Only the static provider is used; this factory holds no dependencies to build from.
  @Override
  public Bundle get() {
    throw new UnsupportedOperationException();
  }
}
