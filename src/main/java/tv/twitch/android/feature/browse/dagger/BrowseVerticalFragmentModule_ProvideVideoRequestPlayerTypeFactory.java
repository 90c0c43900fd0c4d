/*
 * Binds the VideoRequestPlayerType chosen by the module as a Factory; the value depends only on
 * the module instance, because no other inputs are injected.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class BrowseVerticalFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final BrowseVerticalFragmentModule module;

  public BrowseVerticalFragmentModule_ProvideVideoRequestPlayerTypeFactory(
      BrowseVerticalFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType(module);
  }

  public static BrowseVerticalFragmentModule_ProvideVideoRequestPlayerTypeFactory create(
      BrowseVerticalFragmentModule module) {
    return new BrowseVerticalFragmentModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  public static VideoRequestPlayerType provideVideoRequestPlayerType(
      BrowseVerticalFragmentModule instance) {
    // The module's method takes no arguments, so the player type depends only on that module
    // instance's own state; a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
  }
}
