/*
 * Looks up a channel's user watch party through UserWatchPartyApi and reduces it to a
 * MetadataResult. getMetadataForChannel flatMaps the API response into
 * watchPartyModelToMetadataResult. That step reports NotActive unless the session state is online,
 * and otherwise builds a WatchPartyMetadataModel with the extension function. An online party
 * missing its stream model or session becomes an error Single rather than NotActive.
 */
package tv.twitch.android.feature.theatre.metadata

import io.reactivex.Single
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.models.watchparties.UserWatchPartyModel
import tv.twitch.android.shared.api.pub.watchparty.UserWatchPartyApi
import tv.twitch.android.util.async
import tv.twitch.android.watchparty.model.WatchPartyMetadataModel

class WatchPartyMetadataFetcher @Inject constructor(
    private val userWatchPartyApi: UserWatchPartyApi
) : BasePresenter() {

    fun getMetadataForChannel(channelId: Int): Single<MetadataResult> {
        return userWatchPartyApi.getUserWatchParty(channelId)
            .flatMap { model ->
                watchPartyModelToMetadataResult(model)
            }.async()
    }

    private fun watchPartyModelToMetadataResult(model: UserWatchPartyModel): Single<out MetadataResult> {
        // A null watch party, session or state at any step counts as not active.
        val isWatchPartyActive = model.watchParty?.session?.state?.isOnline() ?: false

        return if (isWatchPartyActive) {
            val watchPartyModel = model.toStickyMetadataModel()

            if (watchPartyModel != null) {
                Single.just(
                    MetadataResult.Active(
                        watchPartyModel
                    )
                )
            } else {
                // An online party whose model cannot be built goes to the subscriber's error path,
                // not to NotActive.
                Single.error(IllegalStateException("Unable to generate WatchPartyMetadataModel from API response"))
            }
        } else {
            Single.just(MetadataResult.NotActive)
        }
    }

    sealed class MetadataResult {
        object NotActive : MetadataResult()
        data class Active(val watchPartyMetadataModel: WatchPartyMetadataModel) : MetadataResult()
    }

    /**
     * Returns null if either the stream model or the session is missing. The display name passed
     * in comes from the stream model.
     */
    private fun UserWatchPartyModel.toStickyMetadataModel(): WatchPartyMetadataModel? {
        // Copying the property into a local val lets Kotlin smart-cast it to non-null after the
        // check.
        val streamModel = streamModel
        if (streamModel == null) {
            return null
        }
        val watchPartySession = watchParty?.session
        if (watchPartySession == null) {
            return null
        }
        return WatchPartyMetadataModel(
            streamModel,
            watchPartySession,
            streamModel.channelDisplayName
        )
    }
}
