package tv.twitch.android.settings.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.shared.legal.kftc.KftcPresenter

/**
 * The entity information page of settings shows the KFTC disclaimer in its settings form.
 */
@Module
class KftcEntityInformationFragmentModule {
    @Provides
    @Named("kftcDisclaimerDisplayType")
    fun provideKftcDisclaimerDisplayType(): KftcPresenter.DisplayType = KftcPresenter.DisplayType.Settings
}
