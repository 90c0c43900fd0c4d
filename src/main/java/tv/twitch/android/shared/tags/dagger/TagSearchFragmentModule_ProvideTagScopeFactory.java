/*
 * Supplies the TagScope for tag search by resolving the TagSearchFragment from its provider and
 * delegating to TagSearchFragmentModule.provideTagScope. Each get() fetches the fragment again and
 * routes through the static provideTagScope.
 */
package tv.twitch.android.shared.tags.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.TagScope;
import tv.twitch.android.shared.tags.search.TagSearchFragment;

public final class TagSearchFragmentModule_ProvideTagScopeFactory implements Factory<TagScope> {
  private final TagSearchFragmentModule module;

  private final Provider<TagSearchFragment> fragmentProvider;

  public TagSearchFragmentModule_ProvideTagScopeFactory(TagSearchFragmentModule module,
      Provider<TagSearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TagScope get() {
    return provideTagScope(module, fragmentProvider.get());
  }

  public static TagSearchFragmentModule_ProvideTagScopeFactory create(
      TagSearchFragmentModule module, Provider<TagSearchFragment> fragmentProvider) {
    return new TagSearchFragmentModule_ProvideTagScopeFactory(module, fragmentProvider);
  }

  /**
   * A null scope from the module fails here with a NullPointerException rather than reaching the
   * object that needs the scope.
   */
  public static TagScope provideTagScope(TagSearchFragmentModule instance,
      TagSearchFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagScope(fragment));
  }
}
