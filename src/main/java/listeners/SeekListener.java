package listeners;

/**
 * Told when a seek has finished.
 */
public interface SeekListener {
    void onSeekComplete();
}
