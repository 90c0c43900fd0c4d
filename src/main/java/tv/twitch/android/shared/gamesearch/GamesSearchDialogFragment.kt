/*
 * Hosts the category search in a dialog sized to fill the screen once it is shown. The injected
 * presenter is subscribed for selections in onAttach, tied to the lifecycle in onCreate and given
 * its view in onCreateView. A selection invokes onCategorySelected and then dismisses the dialog.
 */
package tv.twitch.android.shared.gamesearch

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment
import tv.twitch.android.models.base.GameModelBase

/**
 * Full-screen category search; the chosen category goes to onCategorySelected and closes the
 * dialog.
 */
class GamesSearchDialogFragment : TwitchDaggerDialogFragment() {

    @Inject lateinit var presenter: GameSearchPresenter

    /**
     * A plain field that holds only for this instance; while it is null, a selection just
     * dismisses.
     */
    var onCategorySelected: ((GameModelBase) -> Unit)? = null
    private var selectionDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subscription lasts from attach until onDestroy.
        selectionDisposable = presenter.observeGameSelectionEvents()
            .ofType(GameSearchPresenter.Event.GameSelected::class.java)
            .subscribe {
                onCategorySelected?.invoke(it.game)
                dismiss()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The layout is set once the dialog shows, making its window match the parent in both
            // directions.
            setOnShowListener {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_games_search, container, false)
        // Each newly created view gets a new view delegate attached to the same presenter.
        presenter.attach(GameSearchViewDelegate(rootView))
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // After disposal, selections no longer reach the callback or dismiss the dialog.
        selectionDisposable?.dispose()
    }
}
