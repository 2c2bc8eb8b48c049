/*
 * Mutable holder of three mode flags plus an index and a count, all read by ModeState.fromConfig.
 */
package app.mode;

/**
 * The flags and numbers that ModeState.fromConfig reads.
 */
public final class Settings {
    public boolean useModeThree;
    public boolean useModeTwo;
    public boolean useModeZero;
    public int index;
    public int count;
}
