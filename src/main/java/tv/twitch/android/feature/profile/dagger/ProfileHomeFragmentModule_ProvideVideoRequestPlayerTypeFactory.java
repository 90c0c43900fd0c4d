/*
 * Supplies the VideoRequestPlayerType for the profile home screen straight from the module, with
 * no other inputs. get() calls the static provideVideoRequestPlayerType, which asks the module and
 * throws a NullPointerException if it returns null. This means a null player type never reaches
 * the code that receives it.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.player.VideoRequestPlayerType;

public final class ProfileHomeFragmentModule_ProvideVideoRequestPlayerTypeFactory implements Factory<VideoRequestPlayerType> {
  private final ProfileHomeFragmentModule module;

  public ProfileHomeFragmentModule_ProvideVideoRequestPlayerTypeFactory(
      ProfileHomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public VideoRequestPlayerType get() {
    return provideVideoRequestPlayerType(module);
  }

  public static ProfileHomeFragmentModule_ProvideVideoRequestPlayerTypeFactory create(
      ProfileHomeFragmentModule module) {
    return new ProfileHomeFragmentModule_ProvideVideoRequestPlayerTypeFactory(module);
  }

  public static VideoRequestPlayerType provideVideoRequestPlayerType(ProfileHomeFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRequestPlayerType());
  }
}
