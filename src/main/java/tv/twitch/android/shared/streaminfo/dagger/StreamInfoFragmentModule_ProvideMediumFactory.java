package tv.twitch.android.shared.streaminfo.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamInfoFragmentModule_ProvideMediumFactory implements Factory<String> {
  /**
   * A null medium from the module throws, so callers always receive a non-null string.
   */
  public static String provideMedium(StreamInfoFragmentModule instance, Bundle args) {
    return Preconditions.checkNotNullFromProvides(instance.provideMedium(args));
  }
}
