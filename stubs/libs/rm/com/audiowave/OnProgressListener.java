// Stand-in for rm.com.audiowave (not served by any registry here): callbacks an AudioWaveView sends when its progress changes or the user drags it.
package rm.com.audiowave;

/** Progress events of an {@link AudioWaveView}; progress is a percentage, 0..100. */
public interface OnProgressListener {
    /** The user touched the wave; {@code progress} is the value before the touch moved it. */
    void onStartTracking(float progress);

    /** The user let go; {@code progress} is where the wave was left. */
    void onStopTracking(float progress);

    /** Any change of progress; {@code byUser} is true when it came from a touch. */
    void onProgressChanged(float progress, boolean byUser);
}
