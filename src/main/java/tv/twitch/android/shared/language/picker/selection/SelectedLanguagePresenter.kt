/*
 * Presenter for a selected-language field. It holds the current language as state, renders it
 * through the view delegate, and opens the language picker when the field is clicked. A language
 * picked there both updates the state and is re-published to observers of
 * observeLanguageChangeEvents, while updateSelectedLanguage only sets the state. Clicks reach the
 * presenter only after attach has been called.
 */
package tv.twitch.android.shared.language.picker.selection

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage
import tv.twitch.android.shared.language.picker.LanguagePickerRouter

class SelectedLanguagePresenter @Inject constructor(
        private val languagePickerRouter: LanguagePickerRouter
) : RxPresenter<SelectedLanguagePresenter.State, SelectedLanguageViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        data class CurrentLanguage(
                val language: BroadcasterLanguage
        ): State()
    }

    sealed class Event {
        data class LanguageSelected(
                val language: BroadcasterLanguage
        ): Event()
    }

    private val eventDispatcher = EventDispatcher<Event>()

    init {
        // Registered in init so that every state pushed afterwards is rendered on the view
        // delegate.
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: SelectedLanguageViewDelegate) {
        super.attach(viewDelegate)
        // Without this subscription, taps on the field never open the picker.
        directSubscribe(viewDelegate.eventObserver(), onNext = this::onViewEvent)
    }

    fun observeLanguageChangeEvents(): Flowable<Event> {
        return eventDispatcher.eventObserver()
    }

    /**
     * Unlike a pick made through the picker, this emits no LanguageSelected event.
     */
    fun updateSelectedLanguage(language: BroadcasterLanguage) {
        pushState(State.CurrentLanguage(language))
    }

    private fun onViewEvent(event: SelectedLanguageViewDelegate.Event) {
        when(event) {
            SelectedLanguageViewDelegate.Event.LanguagePickerClicked -> {
                languagePickerRouter.showLanguagePicker {
                    // The state is pushed before the event, so the field already holds the new
                    // language when observers are told.
                    pushState(State.CurrentLanguage(it))
                    eventDispatcher.pushEvent(Event.LanguageSelected(it))
                }
            }
        }
    }
}
