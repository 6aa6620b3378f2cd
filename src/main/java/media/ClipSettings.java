package media;

/**
 * How a media entry is clipped, as its builder set it.
 */
public final class ClipSettings {
    public final ClipBuilder builder;

    public ClipSettings(ClipBuilder builder) {
        this.builder = builder;
    }
}
