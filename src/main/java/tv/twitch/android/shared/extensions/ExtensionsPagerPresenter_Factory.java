/*
 * Produces ExtensionsPagerPresenter objects for Dagger by resolving nine providers and passing the
 * values to the presenter constructor. Besides the activity, the view factory, the fetcher and the
 * tracker, it pulls in three other presenters (detail, education and Bits dialog) and an
 * ExtensionPresenter.Factory. As a result, the pager presenter receives those child presenters
 * already constructed. get resolves every provider in a fixed order on each call and then
 * delegates to newInstance. create wraps the same nine providers into a new factory.
 */
package tv.twitch.android.shared.extensions;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtensionsPagerPresenter_Factory implements Factory<ExtensionsPagerPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ExtensionsPagerViewDelegateFactory> extensionsPagerViewFactoryProvider;

  private final Provider<ExtensionsFetcher> fetcherProvider;

  /**
   * Each get takes a new value from this provider. Whether the pager shares an
   * ExtensionDetailPresenter with other users therefore rests on that provider's scoping, not on
   * this class.
   */
  private final Provider<ExtensionDetailPresenter> extensionDetailPresenterProvider;

  private final Provider<ExtensionsEducationPresenter> extensionsEducationPresenterProvider;

  private final Provider<ExtensionUseBitsDialogPresenter> extensionUseBitsDialogPresenterProvider;

  /**
   * This is typed only as String, so nothing but its position tells it apart from any other
   * String. In newInstance it sits between the Bits dialog presenter and the tracker, and swapping
   * it with another String argument would still compile.
   */
  private final Provider<String> extensionModeProvider;

  private final Provider<ExtensionTracker> trackerProvider;

  /**
   * An ExtensionPresenter.Factory is injected here in place of an ExtensionPresenter, so the pager
   * receives that nested type rather than one fixed presenter.
   */
  private final Provider<ExtensionPresenter.Factory> extensionPresenterFactoryProvider;

  public ExtensionsPagerPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<ExtensionsPagerViewDelegateFactory> extensionsPagerViewFactoryProvider,
      Provider<ExtensionsFetcher> fetcherProvider,
      Provider<ExtensionDetailPresenter> extensionDetailPresenterProvider,
      Provider<ExtensionsEducationPresenter> extensionsEducationPresenterProvider,
      Provider<ExtensionUseBitsDialogPresenter> extensionUseBitsDialogPresenterProvider,
      Provider<String> extensionModeProvider, Provider<ExtensionTracker> trackerProvider,
      Provider<ExtensionPresenter.Factory> extensionPresenterFactoryProvider) {
    this.activityProvider = activityProvider;
    this.extensionsPagerViewFactoryProvider = extensionsPagerViewFactoryProvider;
    this.fetcherProvider = fetcherProvider;
    this.extensionDetailPresenterProvider = extensionDetailPresenterProvider;
    this.extensionsEducationPresenterProvider = extensionsEducationPresenterProvider;
    this.extensionUseBitsDialogPresenterProvider = extensionUseBitsDialogPresenterProvider;
    this.extensionModeProvider = extensionModeProvider;
    this.trackerProvider = trackerProvider;
    this.extensionPresenterFactoryProvider = extensionPresenterFactoryProvider;
  }

  @Override
  public ExtensionsPagerPresenter get() {
    // The providers are resolved left to right in constructor order. If one throws, the remaining
    // providers are not called and no presenter is built.
    return newInstance(activityProvider.get(), extensionsPagerViewFactoryProvider.get(), fetcherProvider.get(), extensionDetailPresenterProvider.get(), extensionsEducationPresenterProvider.get(), extensionUseBitsDialogPresenterProvider.get(), extensionModeProvider.get(), trackerProvider.get(), extensionPresenterFactoryProvider.get());
  }

  public static ExtensionsPagerPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<ExtensionsPagerViewDelegateFactory> extensionsPagerViewFactoryProvider,
      Provider<ExtensionsFetcher> fetcherProvider,
      Provider<ExtensionDetailPresenter> extensionDetailPresenterProvider,
      Provider<ExtensionsEducationPresenter> extensionsEducationPresenterProvider,
      Provider<ExtensionUseBitsDialogPresenter> extensionUseBitsDialogPresenterProvider,
      Provider<String> extensionModeProvider, Provider<ExtensionTracker> trackerProvider,
      Provider<ExtensionPresenter.Factory> extensionPresenterFactoryProvider) {
    return new ExtensionsPagerPresenter_Factory(activityProvider, extensionsPagerViewFactoryProvider, fetcherProvider, extensionDetailPresenterProvider, extensionsEducationPresenterProvider, extensionUseBitsDialogPresenterProvider, extensionModeProvider, trackerProvider, extensionPresenterFactoryProvider);
  }

  /**
   * Skips the providers entirely. The caller must pass already-built child presenters and the mode
   * string in the same order the constructor expects.
   */
  public static ExtensionsPagerPresenter newInstance(FragmentActivity activity,
      ExtensionsPagerViewDelegateFactory extensionsPagerViewFactory, ExtensionsFetcher fetcher,
      ExtensionDetailPresenter extensionDetailPresenter,
      ExtensionsEducationPresenter extensionsEducationPresenter,
      ExtensionUseBitsDialogPresenter extensionUseBitsDialogPresenter, String extensionMode,
      ExtensionTracker tracker, ExtensionPresenter.Factory extensionPresenterFactory) {
    return new ExtensionsPagerPresenter(activity, extensionsPagerViewFactory, fetcher, extensionDetailPresenter, extensionsEducationPresenter, extensionUseBitsDialogPresenter, extensionMode, tracker, extensionPresenterFactory);
  }
}
