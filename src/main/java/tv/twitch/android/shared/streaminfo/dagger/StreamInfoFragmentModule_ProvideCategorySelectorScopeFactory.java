/*
 * Supplies the CategorySelectorScope for the stream info screen by calling
 * StreamInfoFragmentModule's provideCategorySelectorScope(), which takes no inputs. The factory
 * holds only the module, and each get() asks the module again.
 */
package tv.twitch.android.shared.streaminfo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.CategorySelectorScope;

public final class StreamInfoFragmentModule_ProvideCategorySelectorScopeFactory implements Factory<CategorySelectorScope> {
  private final StreamInfoFragmentModule module;

  public StreamInfoFragmentModule_ProvideCategorySelectorScopeFactory(
      StreamInfoFragmentModule module) {
    this.module = module;
  }

  @Override
  public CategorySelectorScope get() {
    return provideCategorySelectorScope(module);
  }

  public static StreamInfoFragmentModule_ProvideCategorySelectorScopeFactory create(
      StreamInfoFragmentModule module) {
    return new StreamInfoFragmentModule_ProvideCategorySelectorScopeFactory(module);
  }

  public static CategorySelectorScope provideCategorySelectorScope(StreamInfoFragmentModule instance) {
    // A null result from the module raises a NullPointerException here, so consumers never receive
    // a null scope.
    return Preconditions.checkNotNullFromProvides(instance.provideCategorySelectorScope());
  }
}
