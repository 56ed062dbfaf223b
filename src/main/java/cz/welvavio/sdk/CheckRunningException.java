package cz.welvavio.sdk;

/**
 * Thrown by a payload check while another check is still running.
 */
public class CheckRunningException extends RuntimeException {

    /**
     * Unchecked, so callers of a check need not declare it.
     */
    public CheckRunningException() {
        super("Welvavio check is already running");
    }
}
