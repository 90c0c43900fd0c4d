package tv.twitch.android.feature.prime.linking.dagger

import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import tv.twitch.android.feature.prime.linking.activity.PrimeLinkingActivity
import tv.twitch.android.models.primelinking.PrimeLinkingModel

/**
 * The prime linking activity serves as the screens' activity, and carries the channel and offer
 * to subscribe to once linked (none when linking was opened from settings).
 */
@Module
class PrimeLinkingActivityModule {

    @Provides
    fun provideFragmentActivity(activity: PrimeLinkingActivity): FragmentActivity = activity

    @Provides
    fun providePrimeLinkingModel(activity: PrimeLinkingActivity): PrimeLinkingModel? {
        @Suppress("DEPRECATION")
        return activity.intent.getParcelableExtra(PRIME_LINKING_MODEL_KEY)
    }

    companion object {
        /** The intent extra holding the [PrimeLinkingModel]. */
        const val PRIME_LINKING_MODEL_KEY = "parcelablePrimeLinkingModel"
    }
}
