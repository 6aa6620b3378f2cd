package media;

/**
 * The ads within a period; EMPTY is a period without ads.
 */
public final class AdInfo {
    public static final AdInfo EMPTY = new AdInfo();

    private AdInfo() {
    }
}
