/*
 * Supplies the screen-name String for the creator stream preview. It delegates to
 * CreatorStreamPreviewModule.Companion.provideScreenName and checks that the result is not null.
 */
package tv.twitch.android.feature.creator.main.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreatorStreamPreviewModule_Companion_ProvideScreenNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideScreenName();
  }

  /**
   * create() returns the same holder instance every time, since the factory keeps no state.
   */
  public static CreatorStreamPreviewModule_Companion_ProvideScreenNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideScreenName() {
    return Preconditions.checkNotNullFromProvides(CreatorStreamPreviewModule.Companion.provideScreenName());
  }

  private static final class InstanceHolder {
    private static final CreatorStreamPreviewModule_Companion_ProvideScreenNameFactory INSTANCE = new CreatorStreamPreviewModule_Companion_ProvideScreenNameFactory();
  }
}
