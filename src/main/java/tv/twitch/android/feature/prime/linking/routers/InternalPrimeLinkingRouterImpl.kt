/*
 * Carries out each step change of prime linking. For each step it hands a new fragment, a fixed
 * tag and an arguments Bundle to the shared fragment router, always within the one injected
 * activity. Data reaches the next step only through Bundle keys defined by that step's Dagger
 * module: the Amazon access token for progress, the error type for the error screen, and the sub
 * availability flag for subscribe. Leaving linking finishes the activity instead of showing
 * another fragment.
 */
package tv.twitch.android.feature.prime.linking.routers

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.feature.prime.linking.dagger.PrimeLinkingErrorFragmentModule
import tv.twitch.android.feature.prime.linking.dagger.PrimeLinkingProgressFragmentModule
import tv.twitch.android.feature.prime.linking.dagger.PrimeLinkingSubscribeFragmentModule
import tv.twitch.android.feature.prime.linking.error.PrimeLinkingErrorFragment
import tv.twitch.android.feature.prime.linking.error.PrimeLinkingErrorType
import tv.twitch.android.feature.prime.linking.login.PrimeLinkingLoginFragment
import tv.twitch.android.feature.prime.linking.progress.PrimeLinkingProgressFragment
import tv.twitch.android.feature.prime.linking.subscribe.PrimeLinkingSubscribeFragment
import tv.twitch.android.routing.routers.IFragmentRouter

/** Shows each step of prime linking in the prime linking activity's fragment container. */
class InternalPrimeLinkingRouterImpl @Inject constructor(
    private val activity: FragmentActivity,
    private val fragmentRouter: IFragmentRouter
) : InternalPrimeLinkingRouter {

    override fun routeToPrimeLogin() {
        // The login step takes no arguments, so null is passed as the Bundle.
        fragmentRouter.addOrRecreateFragment(activity, PrimeLinkingLoginFragment(), LOGIN_TAG, null)
    }

    override fun routeToPrimeLinkingProgress(amazonAccessToken: String) {
        val args = Bundle().apply {
            // The token is stored under the progress module's key, so the progress step can read
            // it back from its arguments.
            putString(PrimeLinkingProgressFragmentModule.AMAZON_ACCESS_TOKEN_KEY, amazonAccessToken)
        }
        fragmentRouter.addOrRecreateFragment(activity, PrimeLinkingProgressFragment(), PROGRESS_TAG, args)
    }

    override fun routeToPrimeLinkingError(errorType: PrimeLinkingErrorType) {
        val args = Bundle().apply {
            // Stored with putSerializable, so the error type crosses the Bundle as a Serializable
            // value under the error module's key.
            putSerializable(PrimeLinkingErrorFragmentModule.ERROR_TYPE_KEY, errorType)
        }
        fragmentRouter.addOrRecreateFragment(activity, PrimeLinkingErrorFragment(), ERROR_TAG, args)
    }

    override fun routeToPrimeLinkingSubscribe(isPrimeSubAvailable: Boolean) {
        val args = Bundle().apply {
            // The flag is stored under the subscribe module's key, where the subscribe presenter
            // reads it as a named Boolean.
            putBoolean(PrimeLinkingSubscribeFragmentModule.IS_PRIME_SUB_AVAILABLE, isPrimeSubAvailable)
        }
        fragmentRouter.addOrRecreateFragment(activity, PrimeLinkingSubscribeFragment(), SUBSCRIBE_TAG, args)
    }

    override fun routeBackToPrimaryActivity() {
        // Finishing the activity returns to whichever screen started prime linking, and the step
        // fragments go with it.
        activity.finish()
    }

    /**
     * Each step has its own tag, and that tag is what the fragment router receives to name the
     * step's fragment.
     */
    companion object {
        private const val LOGIN_TAG = "PrimeLinkingLoginFragmentTag"
        private const val PROGRESS_TAG = "PrimeLinkingProgressFragmentTag"
        private const val ERROR_TAG = "PrimeLinkingErrorFragmentTag"
        private const val SUBSCRIBE_TAG = "PrimeLinkingSubscribeFragmentTag"
    }
}
