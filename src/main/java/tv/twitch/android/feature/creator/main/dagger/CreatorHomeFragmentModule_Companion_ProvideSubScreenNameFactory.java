/*
 * Supplies a String to Dagger on request by delegating to the companion's provider; one stateless
 * shared instance serves every caller.
 */
package tv.twitch.android.feature.creator.main.dagger;

import dagger.internal.Factory;

public final class CreatorHomeFragmentModule_Companion_ProvideSubScreenNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideSubScreenName();
  }

  public static CreatorHomeFragmentModule_Companion_ProvideSubScreenNameFactory create() {
    // Returns the same instance each time; the JVM loads the holder class, and so builds the
    // instance, on the first call.
    return InstanceHolder.INSTANCE;
  }

  /**
   * The creator home has no sub-screen name: the value is null.
   */
  public static String provideSubScreenName() {
    return CreatorHomeFragmentModule.Companion.provideSubScreenName();
  }

  private static final class InstanceHolder {
    private static final CreatorHomeFragmentModule_Companion_ProvideSubScreenNameFactory INSTANCE = new CreatorHomeFragmentModule_Companion_ProvideSubScreenNameFactory();
  }
}
