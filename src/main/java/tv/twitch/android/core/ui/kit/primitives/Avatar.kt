/*
 * Shows an avatar in one child AppCompatImageView, sized by avatarSize and loaded by Glide from
 * avatarUrl. Setting avatarSize writes one dimension resource as both width and height of the
 * image view's layout params. Setting avatarUrl starts a circle-cropped load with a placeholder.
 * The constructor must create and add the image view before either setter runs, because both
 * setters use it.
 */
package tv.twitch.android.core.ui.kit.primitives

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import java.util.concurrent.TimeUnit
import tv.twitch.android.core.ui.kit.R
import tv.twitch.android.core.ui.kit.util.TwitchSingleViewFrameLayout
import tv.twitch.android.core.resources.R as CoreResourcesR

/**
 * Provides a class that displays a user's avatar in circular form with options for displaying small, default sized,
 * and large styles.
 */
class Avatar : TwitchSingleViewFrameLayout {
    private val imageView: AppCompatImageView
    /**
     * The initializer bypasses the setter, so no size is written to the image view until
     * avatarSize is assigned, for example from the XML attribute.
     */
    var avatarSize: AvatarSize = AvatarSize.DEFAULT
        set(value) {
            val viewSize = when (value) {
                AvatarSize.EXTRA_EXTRA_LARGE -> R.dimen.avatar_size_extra_extra_large
                AvatarSize.EXTRA_LARGE -> R.dimen.avatar_size_extra_large
                AvatarSize.LARGE -> R.dimen.avatar_size_large
                AvatarSize.DEFAULT -> R.dimen.avatar_size_default
                AvatarSize.SMALL -> R.dimen.avatar_size_small
                AvatarSize.TINY -> R.dimen.avatar_size_tiny
            }

            imageView.layoutParams.height = context.resources.getDimensionPixelSize(viewSize)
            imageView.layoutParams.width = context.resources.getDimensionPixelSize(viewSize)

            field = value
        }

    var avatarUrl: String? = null
        set(value) {
            @DrawableRes val placeholder = CoreResourcesR.drawable.user_placeholder_circular

            // The signature is the current time divided by five days (432,000,000 ms), so it
            // changes once per five-day window counted from the epoch. Glide's cached result then
            // no longer matches and the image is reloaded.
            val options = RequestOptions()
                .circleCrop()
                .placeholder(placeholder)
                .fallback(placeholder)
                .error(placeholder)
                .signature(ObjectKey(System.currentTimeMillis() / TIME_TO_INVALIDATE_AVATAR))

            Glide
                .with(this)
                .load(value)
                .apply(options)
                .into(imageView)

            field = value
        }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : this(context, attributeSet, defStyleAttr, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attributeSet, defStyleAttr, defStyleRes) {
        imageView = AppCompatImageView(context)
        addView(imageView)

        // Attributes are read only when an AttributeSet is given. Assigning a null avatarUrl there
        // shows the placeholder through the fallback option.
        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.Avatar)
            val indexSize = typedArray.getInt(R.styleable.Avatar_avatarSize, -1)
            // The stored integer is used as an index into declaration order, so 0 is
            // EXTRA_EXTRA_LARGE and 5 is TINY. A missing attribute gives -1, which means DEFAULT.
            avatarSize = if (indexSize >= 0) AvatarSize.values()[indexSize] else AvatarSize.DEFAULT
            avatarUrl = null
            typedArray.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) = onLayoutSingleView(imageView)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        onMeasureSingleView(imageView, widthMeasureSpec, heightMeasureSpec)

    companion object {
        private val TIME_TO_INVALIDATE_AVATAR = TimeUnit.DAYS.toMillis(5)
    }
}
