/*
 * Supplies the collection-items screen's dependencies from the CollectionModel stored in the
 * fragment's arguments. provideSelectedCollection is the root binding, and the other two providers
 * take it through the same named qualifier. That makes a missing collection argument fail at
 * injection time, and a collection with no channel id yields -1 for both the channel id and the
 * screen-name lookup.
 */
package tv.twitch.android.feature.collections.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.feature.collections.CollectionItemsListFragment
import tv.twitch.android.models.CollectionModel
import tv.twitch.android.shared.analytics.ProfileTrackerHelper

@Module
class CollectionItemsListFragmentModule {
    @Provides
    @Named(IntentExtras.ParcelableCollectionModel)
    fun provideSelectedCollection(fragment: CollectionItemsListFragment): CollectionModel {
        // Reads the "collection" key, and throws if the arguments bundle is null or the key is
        // absent.
        return fragment.arguments?.getParcelable("collection")
            ?: throw IllegalStateException("Must launch CollectionItemsListFragment with a valid CollectionModel")
    }

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideScreenName(@Named(IntentExtras.ParcelableCollectionModel) collection: CollectionModel, profileTrackerHelper: ProfileTrackerHelper): String {
        // A null channelId becomes -1 before the lookup, the same fallback that provideChannelId
        // uses, so both bindings agree.
        return profileTrackerHelper.getScreenName(collection.channelId ?: -1)
    }

    @Provides
    @Named(IntentExtras.IntegerChannelId)
    fun provideChannelId(@Named(IntentExtras.ParcelableCollectionModel) collection: CollectionModel): Int = collection.channelId ?: -1
}
