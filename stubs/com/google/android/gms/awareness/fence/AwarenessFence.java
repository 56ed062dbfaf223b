// Stand-in for play-services-awareness (not served): a fence condition, kept as its description (nothing evaluates it).
package com.google.android.gms.awareness.fence;

public class AwarenessFence {
    private final String description;

    AwarenessFence(String description) {
        this.description = description;
    }

    public static AwarenessFence not(AwarenessFence fence) {
        return new AwarenessFence("not(" + fence + ")");
    }

    @Override
    public String toString() {
        return description;
    }
}
