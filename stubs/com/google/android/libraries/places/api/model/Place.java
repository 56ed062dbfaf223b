// Stand-in for com.google.android.libraries.places:places (not served): the picked place as the app reads it, and
// its builder (the nearby location search builds the place it found).
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    @Nullable
    public abstract String getAddress();

    @Nullable
    public abstract LatLng getLatLng();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String address;
        private LatLng latLng;

        public Builder setAddress(@Nullable String address) {
            this.address = address;
            return this;
        }

        public Builder setLatLng(@Nullable LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            final String address = this.address;
            final LatLng latLng = this.latLng;
            return new Place() {
                @Override
                public String getAddress() {
                    return address;
                }

                @Override
                public LatLng getLatLng() {
                    return latLng;
                }
            };
        }
    }
}
