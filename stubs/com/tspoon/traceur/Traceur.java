// Stand-in for com.tspoon.traceur:traceur (not served). The library adds the place where each Rx stream was assembled
// to the stream's errors, a debugging aid that this stand-in leaves out: enableLogging changes nothing.
package com.tspoon.traceur;

public final class Traceur {
    private Traceur() {
    }

    public static void enableLogging() {
    }
}
