/*
 * Holds ids of raw Android resources, which Resources.openRawResource reads as byte streams.
 */
package tv.twitch.android.broadcast;

public final class R$raw {
    public static final int brb_scene_fragment_shader = 2131886099;
    public static final int brb_scene_vertex_shader = 2131886100;

    private R$raw() {}
}
