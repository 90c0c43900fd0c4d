/*
 * Gets a camera2 CameraManager by passing the FragmentActivity binding to the module's
 * provideCameraManager and rejecting a null result. The module runs again on each get(), so the
 * returned manager comes from whichever activity the component binds at that moment.
 */
package tv.twitch.android.broadcast.dagger;

import android.hardware.camera2.CameraManager;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BroadcastFragmentModule_ProvideCameraManagerFactory implements Factory<CameraManager> {
  private final BroadcastFragmentModule module;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  public BroadcastFragmentModule_ProvideCameraManagerFactory(BroadcastFragmentModule module,
      Provider<FragmentActivity> fragmentActivityProvider) {
    this.module = module;
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public CameraManager get() {
    return provideCameraManager(module, fragmentActivityProvider.get());
  }

  public static BroadcastFragmentModule_ProvideCameraManagerFactory create(
      BroadcastFragmentModule module, Provider<FragmentActivity> fragmentActivityProvider) {
    return new BroadcastFragmentModule_ProvideCameraManagerFactory(module, fragmentActivityProvider);
  }

  public static CameraManager provideCameraManager(BroadcastFragmentModule module,
      FragmentActivity fragmentActivity) {
    // A null from the module throws NullPointerException here, so injected CameraManager values
    // are always non-null.
    return Preconditions.checkNotNullFromProvides(module.provideCameraManager(fragmentActivity));
  }
}
