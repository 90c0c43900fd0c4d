/*
 * Supplies the VideoRequestPlayerType for the category screen directly from the module. The clips
 * feed adapter binder factory takes it through its playerTypeProvider.
 */
package tv.twitch.android.feature.category.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class CategoryFragmentModule_ProvidePlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final CategoryFragmentModule module;

  public CategoryFragmentModule_ProvidePlayerTypeFactory(CategoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    // There are no dependencies; the module decides the value on each call.
    return providePlayerType(module);
  }

  public static CategoryFragmentModule_ProvidePlayerTypeFactory create(
      CategoryFragmentModule module) {
    return new CategoryFragmentModule_ProvidePlayerTypeFactory(module);
  }

  public static VideoRequestPlayerType providePlayerType(CategoryFragmentModule instance) {
    // A null player type throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerType());
  }
}
