/*
 * Holds fixed values: an enabled flag set to false, a version string and a log tag.
 */
package app.perf;

public final class PerfConstants {
    public static final Boolean enabled = Boolean.FALSE;
    public static final String version = "20.1.0";
    public static final String tag = "FIREPERF";
}
