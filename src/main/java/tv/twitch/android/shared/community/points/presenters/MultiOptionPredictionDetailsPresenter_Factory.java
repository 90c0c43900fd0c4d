/*
 * Builds MultiOptionPredictionDetailsPresenter instances for Dagger from three Providers: a
 * view-delegate factory, a SharedPredictionsPresenter and an adapter binder. get() resolves them
 * in that order and passes the values through newInstance to the presenter constructor, returning
 * a new presenter each time. The shared presenter comes from its own Provider, so that provider's
 * binding decides whether several detail presenters see the same SharedPredictionsPresenter.
 */
package tv.twitch.android.shared.community.points.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.points.adapter.MultiOptionPredictionDetailsAdapterBinder;
import tv.twitch.android.shared.community.points.viewdelegatefactory.PredictionMultiOptionDetailsViewDelegateFactory;

public final class MultiOptionPredictionDetailsPresenter_Factory implements Factory<MultiOptionPredictionDetailsPresenter> {
  private final Provider<PredictionMultiOptionDetailsViewDelegateFactory> multiOptionDetailsViewDelegateFactoryProvider;

  /**
   * Supplies another presenter as a dependency; it is obtained only in get(), so building the
   * factory does not construct it.
   */
  private final Provider<SharedPredictionsPresenter> sharedPredictionsPresenterProvider;

  private final Provider<MultiOptionPredictionDetailsAdapterBinder> adapterBinderProvider;

  public MultiOptionPredictionDetailsPresenter_Factory(Provider<PredictionMultiOptionDetailsViewDelegateFactory> multiOptionDetailsViewDelegateFactoryProvider,
      Provider<SharedPredictionsPresenter> sharedPredictionsPresenterProvider,
      Provider<MultiOptionPredictionDetailsAdapterBinder> adapterBinderProvider) {
    this.multiOptionDetailsViewDelegateFactoryProvider = multiOptionDetailsViewDelegateFactoryProvider;
    this.sharedPredictionsPresenterProvider = sharedPredictionsPresenterProvider;
    this.adapterBinderProvider = adapterBinderProvider;
  }

  @Override
  public MultiOptionPredictionDetailsPresenter get() {
    return newInstance(multiOptionDetailsViewDelegateFactoryProvider.get(), sharedPredictionsPresenterProvider.get(), adapterBinderProvider.get());
  }

  public static MultiOptionPredictionDetailsPresenter_Factory create(
      Provider<PredictionMultiOptionDetailsViewDelegateFactory> multiOptionDetailsViewDelegateFactoryProvider,
      Provider<SharedPredictionsPresenter> sharedPredictionsPresenterProvider,
      Provider<MultiOptionPredictionDetailsAdapterBinder> adapterBinderProvider) {
    return new MultiOptionPredictionDetailsPresenter_Factory(multiOptionDetailsViewDelegateFactoryProvider, sharedPredictionsPresenterProvider, adapterBinderProvider);
  }

  /**
   * Lets a caller pass a SharedPredictionsPresenter it already holds directly, without going
   * through providers.
   */
  public static MultiOptionPredictionDetailsPresenter newInstance(
      PredictionMultiOptionDetailsViewDelegateFactory multiOptionDetailsViewDelegateFactory,
      SharedPredictionsPresenter sharedPredictionsPresenter,
      MultiOptionPredictionDetailsAdapterBinder adapterBinder) {
    return new MultiOptionPredictionDetailsPresenter(multiOptionDetailsViewDelegateFactory, sharedPredictionsPresenter, adapterBinder);
  }
}
