package buffer;

/**
 * One segment of a SegmentBuffer: the readable bytes data[pos, limit) in a circular doubly-linked list.
 */
public final class BufferSegment {
    public final byte[] data;
    public int pos;
    public int limit;
    public BufferSegment next;
    public BufferSegment prev;

    // A new segment is a list of its own until it is linked into a buffer.
    BufferSegment(byte[] data) {
        this.data = data;
        this.limit = data.length;
        this.next = this;
        this.prev = this;
    }
}
