/*
 * Supplies the screen-name String for filterable content from the module's
 * provideScreenNameForFilterableContent. Three factories in this package produce plain Strings, so
 * the type alone does not tell these bindings apart.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonTheatreModeFragmentModule_ProvideScreenNameForFilterableContentFactory implements Factory<String> {
  private final CommonTheatreModeFragmentModule module;

  public CommonTheatreModeFragmentModule_ProvideScreenNameForFilterableContentFactory(
      CommonTheatreModeFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenNameForFilterableContent(module);
  }

  public static CommonTheatreModeFragmentModule_ProvideScreenNameForFilterableContentFactory create(
      CommonTheatreModeFragmentModule module) {
    return new CommonTheatreModeFragmentModule_ProvideScreenNameForFilterableContentFactory(module);
  }

  public static String provideScreenNameForFilterableContent(
      CommonTheatreModeFragmentModule module) {
    // If the module returns null, checkNotNullFromProvides throws instead of passing it on.
    return Preconditions.checkNotNullFromProvides(module.provideScreenNameForFilterableContent());
  }
}
