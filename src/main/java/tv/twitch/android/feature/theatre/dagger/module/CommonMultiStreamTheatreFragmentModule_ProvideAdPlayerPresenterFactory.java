/*
 * Adapts a MultiStreamPlayerPresenter into the IAdPlayerPresenter binding by passing it through
 * the module's provideAdPlayerPresenter method. The constructor only stores the module and the
 * provider. Each call to get() asks the provider for a presenter and keeps nothing between calls.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.theatre.multi.MultiStreamPlayerPresenter;
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter;

public final class CommonMultiStreamTheatreFragmentModule_ProvideAdPlayerPresenterFactory implements Factory<IAdPlayerPresenter> {
  private final CommonMultiStreamTheatreFragmentModule module;

  private final Provider<MultiStreamPlayerPresenter> presenterProvider;

  public CommonMultiStreamTheatreFragmentModule_ProvideAdPlayerPresenterFactory(
      CommonMultiStreamTheatreFragmentModule module,
      Provider<MultiStreamPlayerPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IAdPlayerPresenter get() {
    // The presenter is resolved here rather than in the constructor, so the provider's own scoping
    // decides whether callers share one presenter.
    return provideAdPlayerPresenter(module, presenterProvider.get());
  }

  public static CommonMultiStreamTheatreFragmentModule_ProvideAdPlayerPresenterFactory create(
      CommonMultiStreamTheatreFragmentModule module,
      Provider<MultiStreamPlayerPresenter> presenterProvider) {
    return new CommonMultiStreamTheatreFragmentModule_ProvideAdPlayerPresenterFactory(module, presenterProvider);
  }

  public static IAdPlayerPresenter provideAdPlayerPresenter(
      CommonMultiStreamTheatreFragmentModule module, MultiStreamPlayerPresenter presenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAdPlayerPresenter(presenter));
  }
}
