/*
 * Produces a Bundle for the esports landing setup by handing the EsportsLandingFragment, taken
 * from its provider, to EsportsLandingModule.provideBundle. The module decides which Bundle comes
 * back; this class only wires the fragment in and checks the result.
 */
package tv.twitch.android.feature.esports.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.esports.landing.EsportsLandingFragment;

public final class EsportsLandingModule_ProvideBundleFactory implements Factory<Bundle> {
  private final EsportsLandingModule module;

  private final Provider<EsportsLandingFragment> fragmentProvider;

  public EsportsLandingModule_ProvideBundleFactory(EsportsLandingModule module,
      Provider<EsportsLandingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched from its provider on every call, so it must be obtainable whenever
    // this Bundle is requested.
    return provideBundle(module, fragmentProvider.get());
  }

  public static EsportsLandingModule_ProvideBundleFactory create(EsportsLandingModule module,
      Provider<EsportsLandingFragment> fragmentProvider) {
    return new EsportsLandingModule_ProvideBundleFactory(module, fragmentProvider);
  }

  public static Bundle provideBundle(EsportsLandingModule instance,
      EsportsLandingFragment fragment) {
    // A null Bundle from the module ends in a NullPointerException rather than being returned to
    // the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideBundle(fragment));
  }
}
