// Stand-in for play-services-awareness (not served): the keys of the registered fences.
package com.google.android.gms.awareness.fence;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FenceStateMap {
    private final Set<String> fenceKeys;

    FenceStateMap(Set<String> fenceKeys) {
        this.fenceKeys = Collections.unmodifiableSet(new LinkedHashSet<>(fenceKeys));
    }

    public Set<String> getFenceKeys() {
        return fenceKeys;
    }
}
