/*
 * Supplies the DataUpdater<Surface> for the scene overlay from IrlBroadcastSessionModule's
 * no-argument provideSceneOverlaySurfaceUpdater. The factory holds only the module and calls it
 * again on each get().
 */
package tv.twitch.android.shared.broadcast.ivs.sdk.dagger;

import android.view.Surface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.DataUpdater;

public final class IrlBroadcastSessionModule_ProvideSceneOverlaySurfaceUpdaterFactory implements Factory<DataUpdater<Surface>> {
  private final IrlBroadcastSessionModule module;

  public IrlBroadcastSessionModule_ProvideSceneOverlaySurfaceUpdaterFactory(
      IrlBroadcastSessionModule module) {
    this.module = module;
  }

  @Override
  public DataUpdater<Surface> get() {
    return provideSceneOverlaySurfaceUpdater(module);
  }

  public static IrlBroadcastSessionModule_ProvideSceneOverlaySurfaceUpdaterFactory create(
      IrlBroadcastSessionModule module) {
    return new IrlBroadcastSessionModule_ProvideSceneOverlaySurfaceUpdaterFactory(module);
  }

  public static DataUpdater<Surface> provideSceneOverlaySurfaceUpdater(
      IrlBroadcastSessionModule instance) {
    // A null result throws NullPointerException here, so an overlay updater that comes through
    // this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSceneOverlaySurfaceUpdater());
  }
}
