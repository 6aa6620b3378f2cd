package B;

/**
 * The hash step of PictureMetadata.hashCode: adds a string's hash, then multiplies.
 */
public final class a_2 {
    public static int g(int a, String s, int b) {
        return (a + s.hashCode()) * b;
    }
}
