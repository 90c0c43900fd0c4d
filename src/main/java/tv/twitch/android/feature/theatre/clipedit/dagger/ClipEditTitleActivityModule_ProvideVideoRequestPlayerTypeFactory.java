/*
 * Dagger factory that yields the VideoRequestPlayerType from a ClipEditTitleActivityModule
 * instance. Both get and the static helper delegate to the module's provider method.
 */
package tv.twitch.android.feature.theatre.clipedit.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class ClipEditTitleActivityModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final ClipEditTitleActivityModule module;

  public ClipEditTitleActivityModule_ProvideVideoRequestPlayerTypeFactory(
      ClipEditTitleActivityModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType(module);
  }

  public static ClipEditTitleActivityModule_ProvideVideoRequestPlayerTypeFactory create(
      ClipEditTitleActivityModule module) {
    return new ClipEditTitleActivityModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  public static VideoRequestPlayerType provideVideoRequestPlayerType(
      ClipEditTitleActivityModule module) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing player type
    // fails at injection time rather than later.
    return Preconditions.checkNotNullFromProvides(module.provideVideoRequestPlayerType());
  }
}
