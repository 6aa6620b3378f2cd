package collections;

/**
 * Sizes for hash-based collections.
 */
public final class MapSizes {
    private MapSizes() {
    }

    // A capacity that holds n elements under the default load factor (0.75) without rehashing.
    public static int capacityFor(int n) {
        return (int) Math.ceil(n / 0.75);
    }
}
