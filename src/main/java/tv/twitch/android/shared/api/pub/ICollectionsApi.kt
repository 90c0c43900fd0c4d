/*
 * Declares paged lookups of a user's collections and of one collection's items, each returning an
 * RxJava Single.
 */
package tv.twitch.android.shared.api.pub

import io.reactivex.Single
import tv.twitch.android.models.CollectionModel

interface ICollectionsApi {
    /**
     * Omitted arguments request ten collections from a null cursor, with shelvesPageSize ten and
     * no translation.
     */
    fun getUserCollections(
        userId: Int,
        limit: Int = 10,
        cursor: String? = null,
        shelvesPageSize: Int = 10,
        translation: String? = null,
    ): Single<CollectionsQueryResponse>

    fun getCollectionItems(
        collectionId: String,
        cursor: String? = null,
        pageSize: Int = 10,
    ): Single<CollectionModel>
}
