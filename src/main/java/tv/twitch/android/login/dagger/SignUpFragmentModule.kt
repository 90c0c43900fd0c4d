package tv.twitch.android.login.dagger

import android.view.LayoutInflater
import dagger.Module
import dagger.Provides
import java.util.Calendar
import javax.inject.Named
import tv.twitch.android.shared.legal.kftc.KftcPresenter
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate

@Module
class SignUpFragmentModule {
    /**
     * Holds the birthday picker, shown as a bottom sheet over the sign-up form.
     */
    @Provides
    fun provideBottomSheetBehaviorViewDelegate(layoutInflater: LayoutInflater): BottomSheetBehaviorViewDelegate =
        BottomSheetBehaviorViewDelegate.inflate(layoutInflater)

    /**
     * Now, in the device's time zone: the latest birthday allowed is counted back from it.
     */
    @Provides
    fun provideCalendar(): Calendar = Calendar.getInstance()

    @Named("kftcDisclaimerDisplayType")
    @Provides
    fun provideKftcDisclaimerDisplayType(): KftcPresenter.DisplayType = KftcPresenter.DisplayType.LoginSignUp
}
