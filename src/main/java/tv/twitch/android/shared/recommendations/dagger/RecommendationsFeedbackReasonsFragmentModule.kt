/*
 * Supplies the feedback-reasons dialog's dependencies from the fragment's argument bundle: the
 * recommendation info, the bundle itself, a request id named requestId, and a fixed page name. The
 * recommendation info and the request id are required, and if either is absent, injection fails
 * with IllegalStateException.
 */
package tv.twitch.android.shared.recommendations.dagger

import android.os.Bundle

import dagger.Module
import dagger.Provides

import javax.inject.Named
import tv.twitch.android.models.ModelDependencyNames

import tv.twitch.android.models.recommendationfeedback.RecommendationInfo
import tv.twitch.android.shared.recommendations.reasons.RecommendationsFeedbackReasonsFragment

@Module
class RecommendationsFeedbackReasonsFragmentModule {
    @Provides
    fun provideItemType(fragment: RecommendationsFeedbackReasonsFragment): RecommendationInfo {
        return fragment.arguments?.getParcelable<RecommendationInfo>("recommendationInfo")
            ?: throw IllegalStateException("Missing RecommendationInfo")
    }

    @Provides
    fun provideArgs(fragment: RecommendationsFeedbackReasonsFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

    @Named("requestId")
    @Provides
    fun provideRequestId(args: Bundle): String {
        // Reads from the bundle provided above, so a fragment with no arguments gets the empty
        // fallback Bundle and this throws instead of returning null.
        return args.getString("recommendationRequestIdString", null)
            ?: throw IllegalStateException("Missing request id")
    }

    @Named(ModelDependencyNames.PageName)
    @Provides
    fun providePageName(): String {
        return "discover"
    }
}
