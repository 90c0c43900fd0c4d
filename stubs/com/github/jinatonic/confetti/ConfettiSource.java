// Stand-in for the confetti library (com.github.jinatonic.confetti), which Maven Central does not serve.
// Only the members the celebrations code calls, under the library's names: plain shapes that fall, spin and fade.
package com.github.jinatonic.confetti;

/** A point or a rectangle from which confetti start; a random fraction picks the place in it. */
public class ConfettiSource {
    protected final int x0, y0, x1, y1;

    public ConfettiSource(int x, int y) {
        this(x, y, x, y);
    }

    public ConfettiSource(int x0, int y0, int x1, int y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    protected float getInitialX(float random) {
        return x0 + (x1 - x0) * random;
    }

    protected float getInitialY(float random) {
        return y0 + (y1 - y0) * random;
    }
}
