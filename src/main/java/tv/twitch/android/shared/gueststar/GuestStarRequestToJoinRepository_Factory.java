/*
 * Builds GuestStarRequestToJoinRepository instances through Dagger's Factory interface from two
 * injected providers, one for the session response repository and one for the experiment. get()
 * pulls a value from each provider on every call and hands both to newInstance, so the repository
 * is only as shared as those providers make it. create wraps the providers, and newInstance
 * constructs directly with the arguments in the constructor's order.
 */
package tv.twitch.android.shared.gueststar;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.GuestStarExperiment;
import tv.twitch.android.shared.gueststar.network.GuestStarSessionResponseRepository;

public final class GuestStarRequestToJoinRepository_Factory implements Factory<GuestStarRequestToJoinRepository> {
  private final Provider<GuestStarSessionResponseRepository> guestStarSessionResponseRepositoryProvider;

  private final Provider<GuestStarExperiment> guestStarExperimentProvider;

  public GuestStarRequestToJoinRepository_Factory(
      Provider<GuestStarSessionResponseRepository> guestStarSessionResponseRepositoryProvider,
      Provider<GuestStarExperiment> guestStarExperimentProvider) {
    this.guestStarSessionResponseRepositoryProvider = guestStarSessionResponseRepositoryProvider;
    this.guestStarExperimentProvider = guestStarExperimentProvider;
  }

  @Override
  public GuestStarRequestToJoinRepository get() {
    // Java evaluates arguments left to right, so the session repository provider is queried before
    // the experiment provider, matching the constructor's parameter order.
    return newInstance(guestStarSessionResponseRepositoryProvider.get(), guestStarExperimentProvider.get());
  }

  public static GuestStarRequestToJoinRepository_Factory create(
      Provider<GuestStarSessionResponseRepository> guestStarSessionResponseRepositoryProvider,
      Provider<GuestStarExperiment> guestStarExperimentProvider) {
    return new GuestStarRequestToJoinRepository_Factory(guestStarSessionResponseRepositoryProvider, guestStarExperimentProvider);
  }

  public static GuestStarRequestToJoinRepository newInstance(
      GuestStarSessionResponseRepository guestStarSessionResponseRepository,
      GuestStarExperiment guestStarExperiment) {
    return new GuestStarRequestToJoinRepository(guestStarSessionResponseRepository, guestStarExperiment);
  }
}
