package media;

/**
 * Decoder counters: only passed through.
 */
public final class DecoderCounters {
}
