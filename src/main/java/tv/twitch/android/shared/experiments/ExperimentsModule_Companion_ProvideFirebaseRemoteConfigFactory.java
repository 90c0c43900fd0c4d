/*
 * Supplies the FirebaseRemoteConfig instance from the module companion method. The factory has no
 * fields, so create hands back one shared object.
 */
package tv.twitch.android.shared.experiments;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExperimentsModule_Companion_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static ExperimentsModule_Companion_ProvideFirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(ExperimentsModule.Companion.provideFirebaseRemoteConfig());
  }

  /**
   * The JVM initializes this holder class only on first use, so INSTANCE is created once, the
   * first time create is called.
   */
  private static final class InstanceHolder {
    private static final ExperimentsModule_Companion_ProvideFirebaseRemoteConfigFactory INSTANCE = new ExperimentsModule_Companion_ProvideFirebaseRemoteConfigFactory();
  }
}
