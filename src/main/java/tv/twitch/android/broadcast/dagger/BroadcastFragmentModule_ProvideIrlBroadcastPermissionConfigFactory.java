/*
 * Returns the module's BroadcastPermissionConfig, the permission set for the IRL broadcast flow.
 * The factory needs no graph inputs. It calls provideIrlBroadcastPermissionConfig on each get()
 * and rejects a null result.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.app.broadcast.BroadcastPermissionConfig;

public final class BroadcastFragmentModule_ProvideIrlBroadcastPermissionConfigFactory implements Factory<BroadcastPermissionConfig> {
  private final BroadcastFragmentModule module;

  public BroadcastFragmentModule_ProvideIrlBroadcastPermissionConfigFactory(
      BroadcastFragmentModule module) {
    this.module = module;
  }

  @Override
  public BroadcastPermissionConfig get() {
    return provideIrlBroadcastPermissionConfig(module);
  }

  public static BroadcastFragmentModule_ProvideIrlBroadcastPermissionConfigFactory create(
      BroadcastFragmentModule module) {
    return new BroadcastFragmentModule_ProvideIrlBroadcastPermissionConfigFactory(module);
  }

  public static BroadcastPermissionConfig provideIrlBroadcastPermissionConfig(
      BroadcastFragmentModule module) {
    // A null config throws here rather than failing later in permission handling.
    return Preconditions.checkNotNullFromProvides(module.provideIrlBroadcastPermissionConfig());
  }
}
