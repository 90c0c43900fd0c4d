/*
 * Supplies the selected-tag list by resolving the TagSearchFragment from its provider and asking
 * TagSearchFragmentModule.provideSelectedTags for it. The module and the fragment provider are
 * stored once, and the fragment is fetched again on each get().
 */
package tv.twitch.android.shared.tags.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import tv.twitch.android.models.tags.Tag;
import tv.twitch.android.shared.tags.search.TagSearchFragment;

public final class TagSearchFragmentModule_ProvideSelectedTagsFactory implements Factory<List<Tag>> {
  private final TagSearchFragmentModule module;

  private final Provider<TagSearchFragment> fragmentProvider;

  public TagSearchFragmentModule_ProvideSelectedTagsFactory(TagSearchFragmentModule module,
      Provider<TagSearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public List<Tag> get() {
    return provideSelectedTags(module, fragmentProvider.get());
  }

  public static TagSearchFragmentModule_ProvideSelectedTagsFactory create(
      TagSearchFragmentModule module, Provider<TagSearchFragment> fragmentProvider) {
    return new TagSearchFragmentModule_ProvideSelectedTagsFactory(module, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so
   * consumers always receive a non-null list, which may still be empty.
   */
  public static List<Tag> provideSelectedTags(TagSearchFragmentModule instance,
      TagSearchFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedTags(fragment));
  }
}
