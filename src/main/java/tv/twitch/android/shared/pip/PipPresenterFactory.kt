package tv.twitch.android.shared.pip

import javax.inject.Inject
import javax.inject.Provider

/** Picks the system's picture in picture, else the app's own, else none, as the settings allow. */
class PipPresenterFactory @Inject constructor(
    private val nativePipPresenterProvider: Provider<RxNativePipPresenter>,
    private val customPipPresenterProvider: Provider<RxCustomPipPresenter>,
    private val noOpPipPresenterProvider: Provider<NoOpPipPresenter>,
    private val pictureInPictureSettings: PictureInPictureSettings
) {
    fun create(): PipPresenter = when {
        pictureInPictureSettings.usesNativePip() -> nativePipPresenterProvider.get()
        pictureInPictureSettings.usesCustomPip() -> customPipPresenterProvider.get()
        else -> noOpPipPresenterProvider.get()
    }
}
