/*
 * Customizes the Cast framework's mini controller so that one of its buttons shows a chevron,
 * which opens the current playable item through ChromecastHelper. The helper is built in onCreate,
 * before onCreateView wires up the click.
 */
package tv.twitch.android.shared.chromecast.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment

import tv.twitch.android.core.resources.R
import tv.twitch.android.shared.chromecast.ChromecastHelper

class TwitchMiniControllerFragment : MiniControllerFragment() {

    /**
     * Stays null when the fragment has no context in onCreate, and the chevron click then does
     * nothing.
     */
    private var chromecastHelper: ChromecastHelper? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            chromecastHelper = ChromecastHelper.create(it.applicationContext)
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mainView = super.onCreateView(layoutInflater, container, savedInstanceState)
        // Reuses the base fragment's button slot at index 2 rather than adding a new view.
        val chevronButton = getButtonImageViewAt(2)
        chevronButton.setImageResource(R.drawable.mini_player_chevron)
        chevronButton.setOnClickListener{
            chromecastHelper?.openPlayableItem()
        }

        return mainView
    }
}
