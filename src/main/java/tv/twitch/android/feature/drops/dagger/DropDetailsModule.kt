/*
 * Binds the drop details fragment's arguments under DROP_DETAILS_BUNDLE and reads the
 * DropDetailsModel from them; injection fails if either the arguments or the model is absent.
 */
package tv.twitch.android.feature.drops.dagger

import android.os.Bundle
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.feature.drops.inventory.details.DropDetailsFragment
import tv.twitch.android.feature.drops.inventory.details.DropDetailsModel

/** A drop's details screen is opened with the drop (the key InventoryRouterImpl writes). */
@Module
class DropDetailsModule {

    @Provides
    @Named(DROP_DETAILS_BUNDLE)
    fun provideBundle(fragment: DropDetailsFragment): Bundle = fragment.requireArguments()

    @Provides
    fun provideDropDetailsDropModel(@Named(DROP_DETAILS_BUNDLE) args: Bundle): DropDetailsModel {
        // The untyped getParcelable(String) is deprecated on newer Android; the type comes from
        // the return type, and a missing key throws with this message.
        @Suppress("DEPRECATION")
        return requireNotNull(args.getParcelable(DROP_DETAILS_MODEL_KEY)) { "DropDetailsFragment opened without a drop" }
    }

    companion object {
        const val DROP_DETAILS_BUNDLE = "DropDetailsBundle"
        private const val DROP_DETAILS_MODEL_KEY = "parcelableDropDetailsModel"
    }
}
