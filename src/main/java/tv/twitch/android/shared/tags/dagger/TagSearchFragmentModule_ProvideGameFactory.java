/*
 * Supplies a GameModelBase by resolving the TagSearchFragment from its provider and handing it to
 * TagSearchFragmentModule.provideGame. get() and the static provideGame form the only route to the
 * module method.
 */
package tv.twitch.android.shared.tags.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.base.GameModelBase;
import tv.twitch.android.shared.tags.search.TagSearchFragment;

public final class TagSearchFragmentModule_ProvideGameFactory implements Factory<GameModelBase> {
  private final TagSearchFragmentModule module;

  private final Provider<TagSearchFragment> fragmentProvider;

  public TagSearchFragmentModule_ProvideGameFactory(TagSearchFragmentModule module,
      Provider<TagSearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GameModelBase get() {
    return provideGame(module, fragmentProvider.get());
  }

  public static TagSearchFragmentModule_ProvideGameFactory create(TagSearchFragmentModule module,
      Provider<TagSearchFragment> fragmentProvider) {
    return new TagSearchFragmentModule_ProvideGameFactory(module, fragmentProvider);
  }

  /**
   * The scope and selected-tags factories check their results for null, but this one does not, so
   * a null game from the module reaches the injection site unchanged.
   */
  public static GameModelBase provideGame(TagSearchFragmentModule instance, TagSearchFragment fragment) {
    return instance.provideGame(fragment);
  }
}
