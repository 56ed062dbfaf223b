/*
 * Holds R.dimen.offset_small, the same id app.res.DimenIds.offset_small holds.
 */
package app.base.res;

import cz.zalvidor.R;

public final class DimenRes {

    private DimenRes() {
    }

    public static final int offset_small = R.dimen.offset_small;
}
