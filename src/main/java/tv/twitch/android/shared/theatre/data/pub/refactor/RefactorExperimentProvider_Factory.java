/*
 * Dagger factory that builds a RefactorExperimentProvider from a LiveTheatreRefactorExperiment and
 * a Provider of T. get() resolves the experiment on every call but passes the T provider through
 * unresolved, so resolving T is left to RefactorExperimentProvider. create() makes a new factory
 * on each call, and newInstance() builds the object directly without going through Dagger.
 */
package tv.twitch.android.shared.theatre.data.pub.refactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.LiveTheatreRefactorExperiment;

public final class RefactorExperimentProvider_Factory<T> implements Factory<RefactorExperimentProvider<T>> {
  private final Provider<LiveTheatreRefactorExperiment> refactoringExperimentProvider;

  private final Provider<T> providerProvider;

  public RefactorExperimentProvider_Factory(
      Provider<LiveTheatreRefactorExperiment> refactoringExperimentProvider,
      Provider<T> providerProvider) {
    this.refactoringExperimentProvider = refactoringExperimentProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public RefactorExperimentProvider<T> get() {
    return newInstance(refactoringExperimentProvider.get(), providerProvider);
  }

  public static <T> RefactorExperimentProvider_Factory<T> create(
      Provider<LiveTheatreRefactorExperiment> refactoringExperimentProvider,
      Provider<T> providerProvider) {
    return new RefactorExperimentProvider_Factory<T>(refactoringExperimentProvider, providerProvider);
  }

  public static <T> RefactorExperimentProvider<T> newInstance(
      LiveTheatreRefactorExperiment refactoringExperimentProvider, Provider<T> providerProvider) {
    return new RefactorExperimentProvider<T>(refactoringExperimentProvider, providerProvider);
  }
}
