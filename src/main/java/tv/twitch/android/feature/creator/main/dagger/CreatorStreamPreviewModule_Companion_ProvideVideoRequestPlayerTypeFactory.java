/*
 * Supplies the VideoRequestPlayerType for the creator stream preview from
 * CreatorStreamPreviewModule.Companion, with no dependencies.
 */
package tv.twitch.android.feature.creator.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class CreatorStreamPreviewModule_Companion_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType();
  }

  public static CreatorStreamPreviewModule_Companion_ProvideVideoRequestPlayerTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoRequestPlayerType provideVideoRequestPlayerType() {
    // The value comes from the module each time get() is called, and a null result triggers a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(CreatorStreamPreviewModule.Companion.provideVideoRequestPlayerType());
  }

  /**
   * The holder class is initialised only when create() first touches it, so the shared factory is
   * built once and on demand.
   */
  private static final class InstanceHolder {
    private static final CreatorStreamPreviewModule_Companion_ProvideVideoRequestPlayerTypeFactory INSTANCE = new CreatorStreamPreviewModule_Companion_ProvideVideoRequestPlayerTypeFactory();
  }
}
