/*
 * Adapts the module's screen-name method to a Factory<String>: create() builds the instance, and
 * get() goes through the static helper, which calls the module on every request.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseVerticalFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final BrowseVerticalFragmentModule module;

  public BrowseVerticalFragmentModule_ProvideScreenNameFactory(BrowseVerticalFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static BrowseVerticalFragmentModule_ProvideScreenNameFactory create(
      BrowseVerticalFragmentModule module) {
    return new BrowseVerticalFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(BrowseVerticalFragmentModule instance) {
    // A null result fails fast with NullPointerException, so consumers can treat the screen name
    // as non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
