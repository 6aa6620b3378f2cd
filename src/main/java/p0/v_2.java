package p0;

/**
 * Holds the int constant that PictureMetadata's Parcel constructor reads (and does not use).
 */
public final class v_2 {
    public static final int a = 0;
}
