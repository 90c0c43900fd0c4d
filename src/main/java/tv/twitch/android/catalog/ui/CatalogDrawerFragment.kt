/*
 * Dialog fragment whose view comes from a new CatalogDrawerViewDelegate built on each onCreateView
 * call; the companion object is empty.
 */
package tv.twitch.android.catalog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.fragments.TwitchDaggerDialogFragment

class CatalogDrawerFragment : TwitchDaggerDialogFragment() {

    companion object {

    }

    /**
     * The delegate itself is not kept; only its root view is returned, so all drawer wiring lives
     * in the delegate's init block.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return CatalogDrawerViewDelegate(inflater, container).contentView
    }

}
