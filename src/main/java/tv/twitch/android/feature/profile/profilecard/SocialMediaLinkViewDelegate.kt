/*
 * Builds one row for a social media link, with an icon chosen by the link's type and the link's
 * text. Clicks anywhere on the row go to a listener. The public constructor inflates the item
 * layout against an optional parent without attaching it.
 */
package tv.twitch.android.feature.profile.profilecard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.feature.profile.R
import tv.twitch.android.models.profile.SocialMediaLink
import tv.twitch.android.shared.socialmedia.pub.getDrawableRes

class SocialMediaLinkViewDelegate private constructor(
    context: Context,
    view: View
) : BaseViewDelegate(context, view) {

    private val image: ImageView = view.findViewById(R.id.image)
    private val text: TextView = view.findViewById(R.id.text)

    /**
     * container may be null. With attachToRoot false the row is never added to it; the container
     * is only used for layout params.
     */
    constructor(context: Context, container: ViewGroup?) : this(
        context = context,
        view = LayoutInflater.from(context)
            .inflate(R.layout.social_media_link_item, container, false)
    )

    fun bind(
        link: SocialMediaLink,
        listener: (SocialMediaLink) -> Unit
    ) {
        image.setImageDrawable(ContextCompat.getDrawable(context, link.type.getDrawableRes()))
        text.text = link.text

        // Each bind replaces the previous click listener, so a reused row reports only the link it
        // was last bound to.
        contentView.setOnClickListener { listener(link) }
    }
}
