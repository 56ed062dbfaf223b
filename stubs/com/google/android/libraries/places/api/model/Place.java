// Stand-in for com.google.android.libraries.places:places (not served): the picked place as the app reads it.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    @Nullable
    public abstract String getAddress();

    @Nullable
    public abstract LatLng getLatLng();
}
