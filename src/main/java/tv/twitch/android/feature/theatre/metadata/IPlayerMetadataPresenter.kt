package tv.twitch.android.feature.theatre.metadata

import io.reactivex.Flowable
import tv.twitch.android.models.MetadataLayoutState
import tv.twitch.android.models.channel.ChannelModel

/**
 * The player metadata (title, channel, follow and subscribe) under or beside the theatre player,
 * as the metadata coordinator drives it.
 */
interface IPlayerMetadataPresenter {

    /**
     * The view a metadata presenter is attached to, as the coordinator's view inflates it.
     */
    sealed class PlayerMetadataViewDelegateWrapper {
        data class Default(
            val extendedPlayerMetadataViewDelegate: ExtendedPlayerMetadataViewDelegate
        ) : PlayerMetadataViewDelegateWrapper()
    }

    fun attachViewDelegate(viewWrapper: PlayerMetadataViewDelegateWrapper)

    fun bind(model: VideoMetadataModel, channelModel: ChannelModel)

    fun show()

    fun hide()

    fun metadataViewEventObserver(): Flowable<MetadataViewEvent>

    fun layoutPlayerMetadataForState(metadataLayoutState: MetadataLayoutState)
}
