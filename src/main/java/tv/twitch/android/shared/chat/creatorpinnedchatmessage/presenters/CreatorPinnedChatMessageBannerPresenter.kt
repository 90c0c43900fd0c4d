/*
 * Drives the banner that shows a creator-pinned chat message, as either a short compact notice or
 * an expandable card with the pinner's title and the message text. Callers feed pin models into
 * updateMessageState, which turns them into presenter state. The init block joins the latest
 * view-and-state pair with the community highlight state and renders again whenever either one
 * changes. Clicks on the attached view delegate come back out as presenter events through
 * eventObserver. Only an active pin leads to a render call; Unpinned makes no call here.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.presenters

import android.text.Spannable

import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.ViewAndState
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.data.CreatorPinnedChatMessageState
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.model.CreatorPinnedChatMessageModel
import tv.twitch.android.shared.community.highlights.CommunityHighlightState
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate
import tv.twitch.android.shared.ui.elements.span.MediaSpan
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanArgType
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

/**
 * The context is used only to look up the compact notice string.
 */
class CreatorPinnedChatMessageBannerPresenter @Inject constructor(
    private val context: FragmentActivity,
    private val communityHighlightUpdater: CommunityHighlightUpdater,
    private val annotationSpanHelper: AnnotationSpanHelper
) : RxPresenter<CreatorPinnedChatMessageBannerPresenter.BannerState, DefaultCommunityHighlightViewDelegate>() {
    /**
     * Backs eventObserver; attach fills it from the view delegate's click events.
     */
    private val eventDispatcher = EventDispatcher<PresenterEvent>()

    /**
     * Set only through updateMessageState; the model in ActivePin supplies both the title and the
     * subtitle.
     */
    sealed class BannerState : PresenterState {
        data class ActivePin(val creatorPinnedChatMessageModel: CreatorPinnedChatMessageModel) : CreatorPinnedChatMessageBannerPresenter.BannerState()

        object Unpinned : CreatorPinnedChatMessageBannerPresenter.BannerState()

    }

    /**
     * BannerClicked carries the delegate that raised the click, so a listener can reach that view;
     * ExpandClicked carries nothing.
     */
    sealed class PresenterEvent {
        data class BannerClicked(val baseViewDelegate: BaseViewDelegate) : CreatorPinnedChatMessageBannerPresenter.PresenterEvent()

        object ExpandClicked : CreatorPinnedChatMessageBannerPresenter.PresenterEvent()

    }

    init {
        // combineLatest first emits after both sources have emitted once, then again on every
        // change of either one. A pin pushed before the updater has given any highlight state is
        // therefore not drawn until that state arrives.
        val flowable =
            Flowable.combineLatest(
                viewAndStateObserver(),
                communityHighlightUpdater.highlightStateObserver(),
                BiFunction { (viewDelegate, bannerState): ViewAndState<DefaultCommunityHighlightViewDelegate, BannerState>, highlightState: CommunityHighlightState ->
                    Triple(viewDelegate, bannerState, highlightState)
                }
            )

        directSubscribe(flowable) { (viewDelegate, bannerState, highlightState) ->
            if (bannerState is CreatorPinnedChatMessageBannerPresenter.BannerState.ActivePin) {
                val newState =
                    if (highlightState is CommunityHighlightState.Compact) {
                        DefaultCommunityHighlightViewDelegate.State.Compact(
                            context.getString(tv.twitch.android.core.strings.R.string.pinned_chat_message_notice),
                            DefaultCommunityHighlightViewDelegate.BannerIcon.DrawableWithBackground(
                                R.drawable.ic_pin,
                            ),
                            null,
                        )
                    } else {
                        // The annotated title goes above the message text, which is cut to one
                        // line, and the Expandable action lets the user open the full message.
                        DefaultCommunityHighlightViewDelegate.State.Visible(

                                setTitleTextForPinnedMessage(bannerState.creatorPinnedChatMessageModel),
                                bannerState.creatorPinnedChatMessageModel.pinnedMessageText,
                                null,
                                bannerActionType = DefaultCommunityHighlightViewDelegate.BannerActionType.Expandable,
                                titleIcon = R.drawable.ic_pin,
                                subtitleLineLimit = 1,
                                annotationSpanHelper = annotationSpanHelper,
                            )

                        }
                viewDelegate.render(newState)
            }
        }
    }

    fun eventObserver(): Flowable<CreatorPinnedChatMessageBannerPresenter.PresenterEvent> {
        return this.eventDispatcher.eventObserver()
    }

    override fun attach(viewDelegate: DefaultCommunityHighlightViewDelegate) {
        super.attach(viewDelegate)
        // DisposeOn.VIEW_DETACHED ends this subscription when the view detaches, so a later attach
        // subscribes only to the new delegate. View events other than these two clicks are
        // dropped.
        directSubscribe(
            viewDelegate.eventObserver(),
            DisposeOn.VIEW_DETACHED
        ) { bannerEvent ->
            if (bannerEvent == DefaultCommunityHighlightViewDelegate.Event.BannerClicked) {
                this.eventDispatcher.pushEvent(CreatorPinnedChatMessageBannerPresenter.PresenterEvent.BannerClicked(viewDelegate))
            } else if (bannerEvent == DefaultCommunityHighlightViewDelegate.Event.ExpandClicked) {
                this.eventDispatcher.pushEvent(CreatorPinnedChatMessageBannerPresenter.PresenterEvent.ExpandClicked)
            }
        }
    }

    /**
     * Active becomes ActivePin, and Completed or Terminated becomes Unpinned. Any other state
     * pushes nothing, so the last pushed state stays in place.
     */
    fun updateMessageState(creatorPinnedChatMessageModel: CreatorPinnedChatMessageModel) {
        when (creatorPinnedChatMessageModel.state) {
            CreatorPinnedChatMessageState.Active -> {
                pushState(BannerState.ActivePin(creatorPinnedChatMessageModel))
            }

            CreatorPinnedChatMessageState.Completed,
            CreatorPinnedChatMessageState.Terminated -> {
                pushState(BannerState.Unpinned)
            }

            else -> {
            }
        }
    }

    /**
     * Builds the "pinned by" title. The resource's annotation keyed pinner-room-badge-icon is
     * replaced by a small-emote-sized remote image from the pinner's badge URL, and
     * pinnedByUserName is passed as the string's argument.
     */
    private fun setTitleTextForPinnedMessage(model: CreatorPinnedChatMessageModel): Spannable {
        val spanReplacements = mapOf(
            "pinner-room-badge-icon" to AnnotationSpanArgType.RemoteImage(
                imageHref = model.pinnedByRoleBadgeImageUrl,
                type = MediaSpan.Type.SmallEmote,
            ),
        )
        return annotationSpanHelper.createAnnotatedSpannable(
            tv.twitch.android.core.strings.R.string.pinned_chat_message_pinned_by_text,
            spanReplacements,
            model.pinnedByUserName
        )
    }
}
