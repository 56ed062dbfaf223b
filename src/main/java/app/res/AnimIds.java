/*
 * Holds the shake_attention animation resource id, which is an id and not a loaded Animation.
 */
package app.res;

import cz.zalvidor.R;

public final class AnimIds {

    private AnimIds() {
    }

    public static final int shake_attention = R.anim.shake_attention;
}
