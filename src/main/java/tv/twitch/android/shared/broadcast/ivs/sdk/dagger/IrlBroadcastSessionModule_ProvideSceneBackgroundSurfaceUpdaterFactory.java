/*
 * Supplies the DataUpdater<Surface> for the scene background by calling
 * IrlBroadcastSessionModule's provideSceneBackgroundSurfaceUpdater, which takes no inputs. Each
 * get() repeats that call and rejects null.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.dagger;

import android.view.Surface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataUpdater;

public final class IrlBroadcastSessionModule_ProvideSceneBackgroundSurfaceUpdaterFactory implements Factory<DataUpdater<Surface>> {
  private final IrlBroadcastSessionModule module;

  public IrlBroadcastSessionModule_ProvideSceneBackgroundSurfaceUpdaterFactory(
      IrlBroadcastSessionModule module) {
    this.module = module;
  }

  @Override
  public DataUpdater<Surface> get() {
    return provideSceneBackgroundSurfaceUpdater(module);
  }

  public static IrlBroadcastSessionModule_ProvideSceneBackgroundSurfaceUpdaterFactory create(
      IrlBroadcastSessionModule module) {
    return new IrlBroadcastSessionModule_ProvideSceneBackgroundSurfaceUpdaterFactory(module);
  }

  public static DataUpdater<Surface> provideSceneBackgroundSurfaceUpdater(
      IrlBroadcastSessionModule instance) {
    // Its type matches the overlay updater's, so which of the two reaches a consumer depends on
    // which factory is wired to it, not on the type.
    return Preconditions.checkNotNullFromProvides(instance.provideSceneBackgroundSurfaceUpdater());
  }
}
