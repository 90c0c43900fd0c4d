package tv.twitch.android.feature.prime.linking.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.feature.prime.linking.error.PrimeLinkingErrorFragment
import tv.twitch.android.feature.prime.linking.error.PrimeLinkingErrorType

/** The error screen shows the error type it is opened with. */
@Module
class PrimeLinkingErrorFragmentModule {

    @Provides
    fun provideErrorType(fragment: PrimeLinkingErrorFragment): PrimeLinkingErrorType {
        @Suppress("DEPRECATION")
        val errorType = fragment.requireArguments().getSerializable(ERROR_TYPE_KEY) as? PrimeLinkingErrorType
        return requireNotNull(errorType) { "PrimeLinkingErrorFragment opened without an error type" }
    }

    companion object {
        /** The fragment argument holding the [PrimeLinkingErrorType]. */
        const val ERROR_TYPE_KEY = "primeLinkingErrorType"
    }
}
