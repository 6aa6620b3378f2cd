package media;

/**
 * Builds the clip settings of a media entry; a new one clips nothing.
 */
public final class ClipBuilder {
}
