/*
 * Supplies the list of VideoContentType values for the category screen straight from the module,
 * with no inputs. The adapter binder factory takes this list through its contentTypesProvider.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import tv.twitch.android.shared.videos.list.VideoContentType;

public final class CategoryFragmentModule_ProvideContentTypesFactory implements Factory<ArrayList<VideoContentType>> {
  private final CategoryFragmentModule module;

  public CategoryFragmentModule_ProvideContentTypesFactory(CategoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<VideoContentType> get() {
    // There are no dependencies to resolve; each get asks the module for the list again.
    return provideContentTypes(module);
  }

  public static CategoryFragmentModule_ProvideContentTypesFactory create(
      CategoryFragmentModule module) {
    return new CategoryFragmentModule_ProvideContentTypesFactory(module);
  }

  public static ArrayList<VideoContentType> provideContentTypes(CategoryFragmentModule instance) {
    // The ArrayList is returned as the module gives it; a null list throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContentTypes());
  }
}
