/*
 * Builds the theatre metadata area from one inflated layout and hands out view delegates for the
 * player metadata and the sticky metadata, which sit in portrait containers from that layout or in
 * landscape containers the caller supplies. A companion factory inflates the layout, wraps it in a
 * coordinator and adds it to the given parent. The sticky delegate is created once and cached, and
 * layoutMetadataForState moves only that cached delegate, so it has no effect until
 * inflateStickyMetadataViewDelegate has run.
 */
package tv.twitch.android.feature.theatre.metadata

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.MetadataLayoutState
import tv.twitch.android.models.player.PlayerMode

/**
 * The constructor is private, so the factories decide the landscape containers, and a null
 * guest-star container is the default.
 */
class MetadataCoordinatorViewDelegate private constructor(
    context: Context,
    contentView: View,
    private val landscapePlayerMetadataContainer: ViewGroup,
    private val landscapeStickyMetadataContainer: ViewGroup,
    private val landscapeGuestStarMetadataContainer: ViewGroup? = null
) : BaseViewDelegate(context, contentView) {
    private val playerMetadataContainer: ViewGroup
    private val stickyMetadataContainer: ViewGroup
    private var stickyMetadataViewDelegate: StickyMetadataViewDelegate? = null

    init {
        playerMetadataContainer = contentView.findViewById(R.id.player_metadata_container)
        stickyMetadataContainer = contentView.findViewById(R.id.sticky_metadata_container)
    }

    /**
     * A new delegate is created on every call, unlike the cached sticky delegate.
     * playerMetadataContainer is passed twice, and landscapePlayerMetadataContainer is passed as
     * the landscape target.
     */
    fun inflateMetadataViewDelegate(): IPlayerMetadataPresenter.PlayerMetadataViewDelegateWrapper {
        return IPlayerMetadataPresenter.PlayerMetadataViewDelegateWrapper.Default(
            ExtendedPlayerMetadataViewDelegate.create(
                context, playerMetadataContainer, playerMetadataContainer,
                landscapePlayerMetadataContainer
            )
        )
    }

    /**
     * Lazily creates the sticky delegate on the first call and returns the same instance
     * afterwards, so layoutMetadataForState repositions the delegate that is actually on screen.
     */
    fun inflateStickyMetadataViewDelegate(): StickyMetadataViewDelegate {
        var stickyMetadataViewDelegate = this.stickyMetadataViewDelegate
        if (stickyMetadataViewDelegate == null) {
            stickyMetadataViewDelegate = StickyMetadataViewDelegate.createAndAddToContainer(
                context,
                this.stickyMetadataContainer, this.landscapeStickyMetadataContainer,
                this.landscapeGuestStarMetadataContainer
            )
            this.stickyMetadataViewDelegate = stickyMetadataViewDelegate
        }
        return stickyMetadataViewDelegate
    }

    fun layoutMetadataForState(metadataLayoutState: MetadataLayoutState, shouldShowGuestStar: Boolean) {
        when (metadataLayoutState.playerMode) {
            // Only VIDEO_AND_CHAT moves the sticky metadata, to the landscape container or back to
            // the portrait one; every other mode leaves it where it is.
            PlayerMode.VIDEO_AND_CHAT -> if (metadataLayoutState.isLandscape) {
                this.stickyMetadataViewDelegate?.addToLandscapeMetadataContainer(shouldShowGuestStar)
            } else {
                this.stickyMetadataViewDelegate?.removeFromParentAndAddTo(this.stickyMetadataContainer)
            }

            else -> {}
        }
    }

    companion object {
        /**
         * In this variant the landscape containers are the portrait containers from the same
         * layout, and no guest-star container is given, so the sticky metadata stays in one host
         * in both orientations.
         */
        fun createAndAddToContainer(context: Context, container: ViewGroup): MetadataCoordinatorViewDelegate {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.metadata_coordinator_view_delegate, container, false)

            val metadataCoordinator = MetadataCoordinatorViewDelegate(
                context,
                view,
                view.findViewById(R.id.player_metadata_container),
                view.findViewById(R.id.sticky_metadata_container)
            )

            container.addView(metadataCoordinator.contentView)
            return metadataCoordinator
        }

        /**
         * The multi-stream container supplied here becomes the landscape sticky container.
         */
        fun createAndAddToContainer(
            context: Context,
            container: ViewGroup,
            landscapePlayerMetadataContainer: ViewGroup,
            landscapeMultiStreamMetadataContainer: ViewGroup,
            landscapeGuestStarMetadataContainer: ViewGroup
        ): MetadataCoordinatorViewDelegate {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.metadata_coordinator_view_delegate, container, false)

            val metadataCoordinator = MetadataCoordinatorViewDelegate(
                context, view, landscapePlayerMetadataContainer, landscapeMultiStreamMetadataContainer,
                landscapeGuestStarMetadataContainer
            )

            container.addView(metadataCoordinator.contentView)

            return metadataCoordinator
        }
    }
}
