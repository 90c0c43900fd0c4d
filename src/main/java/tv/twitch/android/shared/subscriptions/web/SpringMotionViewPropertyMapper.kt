package tv.twitch.android.shared.subscriptions.web

import android.util.Property
import android.view.View
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringListener

/**
 * Moves a view with a spring: every update writes the spring's current value, in pixels, to the
 * given property of the view (for example its translation on one axis).
 */
class SpringMotionViewPropertyMapper(
    private val view: View,
    private val property: Property<View, Float>
) : SpringListener {

    override fun onSpringUpdate(spring: Spring) {
        property.set(view, spring.currentValue.toFloat())
    }

    override fun onSpringAtRest(spring: Spring) {}

    override fun onSpringActivate(spring: Spring) {}

    override fun onSpringEndStateChange(spring: Spring) {}
}
