/*
 * Carries creator pinned chat message models to observers. Models passed to
 * sendDebugCreatorPinnedMessage are pushed into a StateObserver, and
 * observeCreatorPinnedMessageUpdates returns that same observer's Flowable.
 */
package tv.twitch.android.shared.chat.creatorpinnedchatmessage.data

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.shared.chat.creatorpinnedchatmessage.model.CreatorPinnedChatMessageModel

class CreatorPinnedChatMessageFetcher @Inject constructor() {
    private val compositeDisposable = CompositeDisposable()
    private val creatorPinnedMessageDebugSubject = StateObserver<CreatorPinnedChatMessageModel>()
    private val creatorPinnedMessageDataSubject = StateObserver<CreatorPinnedChatMessageModel>()

    fun sendDebugCreatorPinnedMessage(creatorPinnedChatMessageModel: CreatorPinnedChatMessageModel) {
        creatorPinnedMessageDebugSubject.pushState(creatorPinnedChatMessageModel)
    }

    /**
     * Only models sent through sendDebugCreatorPinnedMessage reach this stream.
     */
    fun observeCreatorPinnedMessageUpdates(): Flowable<CreatorPinnedChatMessageModel> {
        return creatorPinnedMessageDebugSubject.stateObserver()
    }

    fun onDestroy() {
        // After this call, the disposable cannot be reused.
        compositeDisposable.dispose()
    }
}
