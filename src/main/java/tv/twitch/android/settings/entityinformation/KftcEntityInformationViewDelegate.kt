/*
 * Wraps the inflated entity_information_fragment layout and exposes the container into which the
 * presenter inserts the KFTC disclaimer.
 */
package tv.twitch.android.settings.entityinformation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.settings.R

class KftcEntityInformationViewDelegate(context: Context,
                                        root: View) : BaseViewDelegate(context, root) {

    /**
     * Inflates without attaching to the container, which only supplies layout params; the caller
     * attaches the returned root.
     */
    constructor(
            context: Context,
            container: ViewGroup? = null
    ) : this(context, LayoutInflater.from(context).inflate(R.layout.entity_information_fragment, container, false))

    /**
     * Looked up at construction, so the layout must contain disclaimer_container or the non-null
     * property fails at runtime.
     */
    val disclaimerContainer: ViewGroup = root.findViewById(R.id.disclaimer_container)
}
