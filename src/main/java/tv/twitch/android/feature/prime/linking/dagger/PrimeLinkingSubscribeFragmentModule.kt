package tv.twitch.android.feature.prime.linking.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.feature.prime.linking.subscribe.PrimeLinkingSubscribeFragment

/** The subscribe step is opened knowing whether a Prime subscription is available to spend. */
@Module
class PrimeLinkingSubscribeFragmentModule {

    @Provides
    @Named(IS_PRIME_SUB_AVAILABLE)
    fun provideIsPrimeSubAvailable(fragment: PrimeLinkingSubscribeFragment): Boolean =
        fragment.requireArguments().getBoolean(IS_PRIME_SUB_AVAILABLE)

    companion object {
        /** The fragment argument (and the binding's name) saying whether a Prime sub is available. */
        const val IS_PRIME_SUB_AVAILABLE = "isPrimeSubAvailable"
    }
}
