/*
 * Supplies the boolean from the preview module companion's provideNielsenS2SEnabled. Both get and
 * the static method call it on every request, and this class caches nothing.
 */
package tv.twitch.android.feature.creator.main.dagger;

import dagger.internal.Factory;

/**
 * This factory is stateless, so create() always returns the same InstanceHolder instance.
 */
public final class CreatorStreamPreviewModule_Companion_ProvideNielsenS2SEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideNielsenS2SEnabled();
  }

  public static CreatorStreamPreviewModule_Companion_ProvideNielsenS2SEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideNielsenS2SEnabled() {
    return CreatorStreamPreviewModule.Companion.provideNielsenS2SEnabled();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class defers building the instance until create first needs it.
     */
    private static final CreatorStreamPreviewModule_Companion_ProvideNielsenS2SEnabledFactory INSTANCE = new CreatorStreamPreviewModule_Companion_ProvideNielsenS2SEnabledFactory();
  }
}
