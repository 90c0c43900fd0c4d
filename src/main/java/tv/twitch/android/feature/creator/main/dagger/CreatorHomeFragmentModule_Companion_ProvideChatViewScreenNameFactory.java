/*
 * Supplies the String bound as the chat view screen name for the creator home screen, read from
 * CreatorHomeFragmentModule.Companion.provideChatViewScreenName.
 */
package tv.twitch.android.feature.creator.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatorHomeFragmentModule_Companion_ProvideChatViewScreenNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideChatViewScreenName();
  }

  public static CreatorHomeFragmentModule_Companion_ProvideChatViewScreenNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideChatViewScreenName() {
    // The non-null check makes a null module result fail immediately with a NullPointerException
    // during injection.
    return Preconditions.checkNotNullFromProvides(CreatorHomeFragmentModule.Companion.provideChatViewScreenName());
  }

  /**
   * Stateless factory kept as one lazily built instance that every create() call returns.
   */
  private static final class InstanceHolder {
    private static final CreatorHomeFragmentModule_Companion_ProvideChatViewScreenNameFactory INSTANCE = new CreatorHomeFragmentModule_Companion_ProvideChatViewScreenNameFactory();
  }
}
