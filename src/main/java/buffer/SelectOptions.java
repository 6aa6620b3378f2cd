package buffer;

/**
 * The options trie that BufferReads.select walks, laid out as its comments describe.
 */
public final class SelectOptions {
    public final int[] trie;

    public SelectOptions(int[] trie) {
        this.trie = trie;
    }
}
