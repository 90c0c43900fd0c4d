/*
 * Shows the language search as a full-screen dialog that slides up, and passes the chosen language
 * to whoever set onLanguageSelected. When the fragment attaches, it subscribes to the injected
 * presenter's selection events. onCreateView builds the view delegate and hands it to the
 * presenter. Each selection runs the callback once and then closes the dialog, and the
 * subscription is released in onDestroy.
 */
package tv.twitch.android.shared.language.picker.search

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage
import tv.twitch.android.shared.language.picker.R as PickerR

/**
 * Fragment to wrap the stream language search view
 */
class StreamLanguageSearchDialogFragment : TwitchDaggerDialogFragment(), DialogInterface.OnShowListener {

    companion object

    @Inject lateinit var presenter: StreamLanguageSearchPresenter

    /**
     * Must be set by the caller before the fragment attaches; a null value makes onAttach dismiss
     * the dialog straight away.
     */
    var onLanguageSelected: ((BroadcasterLanguage) -> Unit)? = null
    private var selectionDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A picker the system restored (after a configuration change or process death) has lost
        // the caller's listener, so it closes rather than drop the language picked in it.
        if (onLanguageSelected == null) dismiss()
        // The presenter is read right after super.onAttach, so it must be injected by then or the
        // lateinit access throws.
        selectionDisposable = presenter.observeLanguageSelectionEvents()
            .ofType(StreamLanguageSearchPresenter.Event.LanguageSelected::class.java)
            .subscribe {
                onLanguageSelected?.invoke(it.language)
                dismiss()
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The fragment is its own show listener, so onShow below resizes the window once the
        // dialog is displayed.
        dialog.setOnShowListener(this)
        dialog.window?.attributes?.windowAnimations = R.style.SlideUpDialog
        return dialog
    }

    // make the dialog fullscreen
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(PickerR.layout.fragment_language_search, container, false)
        presenter.attach(StreamLanguageSearchViewDelegate(rootView))
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops selection callbacks reaching the listener after the fragment is gone.
        selectionDisposable?.dispose()
    }
}
