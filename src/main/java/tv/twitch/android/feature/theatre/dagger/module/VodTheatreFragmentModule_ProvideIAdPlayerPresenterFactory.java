/*
 * Exposes an IAdPlayerPresenter that VodTheatreFragmentModule.provideIAdPlayerPresenter makes from
 * the IVodPlayerPresenter supplied by streamPlayerPresenterProvider. get() resolves that presenter
 * on each call and hands it, with the stored module, to the static provideIAdPlayerPresenter.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter;
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter;

public final class VodTheatreFragmentModule_ProvideIAdPlayerPresenterFactory implements Factory<IAdPlayerPresenter> {
  private final VodTheatreFragmentModule module;

  private final Provider<IVodPlayerPresenter> streamPlayerPresenterProvider;

  public VodTheatreFragmentModule_ProvideIAdPlayerPresenterFactory(VodTheatreFragmentModule module, Provider<IVodPlayerPresenter> streamPlayerPresenterProvider) {
    this.module = module;
    this.streamPlayerPresenterProvider = streamPlayerPresenterProvider;
  }

  @Override
  public IAdPlayerPresenter get() {
    return provideIAdPlayerPresenter(module, streamPlayerPresenterProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideIAdPlayerPresenterFactory create(VodTheatreFragmentModule module, Provider<IVodPlayerPresenter> streamPlayerPresenterProvider) {
    return new VodTheatreFragmentModule_ProvideIAdPlayerPresenterFactory(module, streamPlayerPresenterProvider);
  }

  public static IAdPlayerPresenter provideIAdPlayerPresenter(VodTheatreFragmentModule instance, IVodPlayerPresenter streamPlayerPresenter) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // So anything injecting IAdPlayerPresenter gets either a non-null presenter or that exception
    // at injection time, and a non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideIAdPlayerPresenter(streamPlayerPresenter));
  }
}
