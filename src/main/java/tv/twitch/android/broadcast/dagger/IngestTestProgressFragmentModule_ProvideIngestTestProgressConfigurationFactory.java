/*
 * Supplies an IngestTestProgressConfiguration that the module derives from an
 * IngestTestProgressFragment. Each get() resolves the fragment from its provider and passes it to
 * the module's provideIngestTestProgressConfiguration. The configuration therefore comes from
 * whichever fragment instance the provider returns at that moment. The static provide method keeps
 * the module call and its null check in one place.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestProgressConfiguration;
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestProgressFragment;

public final class IngestTestProgressFragmentModule_ProvideIngestTestProgressConfigurationFactory implements Factory<IngestTestProgressConfiguration> {
  private final IngestTestProgressFragmentModule module;

  private final Provider<IngestTestProgressFragment> fragmentProvider;

  public IngestTestProgressFragmentModule_ProvideIngestTestProgressConfigurationFactory(
      IngestTestProgressFragmentModule module,
      Provider<IngestTestProgressFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IngestTestProgressConfiguration get() {
    // The fragment is resolved on every call, so repeated calls can yield different configurations
    // if the provider hands out different fragments.
    return provideIngestTestProgressConfiguration(module, fragmentProvider.get());
  }

  public static IngestTestProgressFragmentModule_ProvideIngestTestProgressConfigurationFactory create(
      IngestTestProgressFragmentModule module,
      Provider<IngestTestProgressFragment> fragmentProvider) {
    return new IngestTestProgressFragmentModule_ProvideIngestTestProgressConfigurationFactory(module, fragmentProvider);
  }

  public static IngestTestProgressConfiguration provideIngestTestProgressConfiguration(
      IngestTestProgressFragmentModule instance, IngestTestProgressFragment fragment) {
    // If the module returns null, for instance when the fragment carries no configuration,
    // Dagger's check throws a NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideIngestTestProgressConfiguration(fragment));
  }
}
