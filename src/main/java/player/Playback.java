package player;

import media.MediaTimeline;

/**
 * A player as its view drives it: start playback and read what is playing.
 */
public interface Playback {
    void startPlayback();

    MediaTimeline currentTimeline();
}
