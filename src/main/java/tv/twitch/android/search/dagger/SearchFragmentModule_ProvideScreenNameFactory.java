/*
 * Supplies the screen name string by delegating to SearchFragmentModule.provideScreenName each
 * time get is called, with no caching between calls.
 */
package tv.twitch.android.search.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final SearchFragmentModule module;

  public SearchFragmentModule_ProvideScreenNameFactory(SearchFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static SearchFragmentModule_ProvideScreenNameFactory create(SearchFragmentModule module) {
    return new SearchFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(SearchFragmentModule instance) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
    // null, so consumers never receive a null name.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
