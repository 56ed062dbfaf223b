/*
 * Holds three R.layout ids in its own LayoutIds class, separate from app.res.LayoutIds, whose
 * fields it does not share.
 */
package app.resources;

import cz.zalvidor.R;

public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activity_update_force = R.layout.activity_update_force;
    public static final int activity_update_optional = R.layout.activity_update_optional;
    public static final int activity_registration_locality = R.layout.activity_registration_locality;
}
