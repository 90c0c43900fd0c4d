// Stand-in for the confetti library (com.github.jinatonic.confetti), which Maven Central does not serve.
// Only the members the celebrations code calls, under the library's names: plain shapes that fall, spin and fade.
package com.github.jinatonic.confetti;

import com.github.jinatonic.confetti.confetto.Confetto;
import java.util.Random;

/** Makes each new confetto of an animation. */
public interface ConfettoGenerator {
    Confetto generateConfetto(Random random);
}
