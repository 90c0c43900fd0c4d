/*
 * Provides PipPresenter from PipPresenterFactory; the provider is unscoped, so each injection
 * picks anew.
 */
package tv.twitch.android.shared.pip

import dagger.Module
import dagger.Provides

@Module
class PipModule {
    @Provides
    fun providePipPresenter(pipPresenterFactory: PipPresenterFactory): PipPresenter = pipPresenterFactory.create()
}
