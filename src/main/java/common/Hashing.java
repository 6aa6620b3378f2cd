package common;

/**
 * The hash step of PictureMetadata.hashCode: adds a string's hash, then multiplies.
 */
public final class Hashing {
    public static int addStringHash(int hash, String s, int multiplier) {
        return (hash + s.hashCode()) * multiplier;
    }
}
