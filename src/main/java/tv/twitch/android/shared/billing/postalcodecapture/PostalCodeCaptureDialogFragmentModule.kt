/*
 * Supplies the presenter's CommerceProductType from the fragment's arguments, and throws
 * IllegalStateException when there are no arguments or no CommerceProductType under the fragment's
 * key.
 */
package tv.twitch.android.shared.billing.postalcodecapture

import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.subscriptions.CommerceProductType

@Module
class PostalCodeCaptureDialogFragmentModule {
    @Provides
    fun provideCommerceProductType(fragment: PostalCodeCaptureDialogFragment): CommerceProductType =
        fragment.arguments?.getSerializable(PostalCodeCaptureDialogFragment.POSTAL_CODE_PRODUCT_TYPE_KEY) as? CommerceProductType
            ?: throw IllegalStateException("PostalCodeCaptureDialogFragment requires a CommerceProductType")
}
