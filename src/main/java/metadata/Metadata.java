package metadata;

/**
 * Timed metadata: only passed through.
 */
public final class Metadata {
}
