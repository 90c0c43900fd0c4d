/*
 * Creates a GoalsProvider from a single GoalsRepository provider and resolves the repository only
 * when get is called.
 */
package tv.twitch.android.shared.community.points.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.api.GoalsRepository;

public final class GoalsProvider_Factory implements Factory<GoalsProvider> {
  private final Provider<GoalsRepository> goalsApiProvider;

  public GoalsProvider_Factory(Provider<GoalsRepository> goalsApiProvider) {
    this.goalsApiProvider = goalsApiProvider;
  }

  @Override
  public GoalsProvider get() {
    // Each call resolves the repository again and builds a new GoalsProvider. Whether the
    // repository is shared depends on the provider passed in.
    return newInstance(goalsApiProvider.get());
  }

  public static GoalsProvider_Factory create(Provider<GoalsRepository> goalsApiProvider) {
    return new GoalsProvider_Factory(goalsApiProvider);
  }

  public static GoalsProvider newInstance(GoalsRepository goalsApi) {
    return new GoalsProvider(goalsApi);
  }
}
