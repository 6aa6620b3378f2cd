package media;

/**
 * Descriptive details of a media entry (title and the like); EMPTY has none.
 */
public final class MediaDetails {
    public static final MediaDetails EMPTY = new MediaDetails();

    private MediaDetails() {
    }
}
