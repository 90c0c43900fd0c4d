package tv.twitch.android.shared.celebrations.animations

import com.github.jinatonic.confetti.ConfettiSource
import kotlin.random.Random

class RainfallConfettiSource(
    left: Int, top: Int,
    right: Int, bottom: Int
) : ConfettiSource(left, top, right, bottom) {

    // Shuffled list of precalculated starting positions, half in each half of the width,
    // to reduce the chances of confettis overlapping the same spot.
    private val positionsList: MutableList<Float> = mutableListOf()

    init {
        // Twenty positions are generated, ten in [0, 0.5) and ten in [0.5, 1).
        for (i in 0 until 10) {
            positionsList.add(Random.nextFloat() / 2f)
            positionsList.add(0.5f + (Random.nextFloat() / 2f))
        }
        positionsList.shuffle()
    }

    override fun getInitialX(outerMargin: Float) =
        if (positionsList.isNotEmpty()) {
            // Each call consumes one position. After twenty confetti, the base class picks x.
            x0 + ((x1 - x0) * positionsList.removeLast())
        } else {
            super.getInitialX(outerMargin)
        }
}
