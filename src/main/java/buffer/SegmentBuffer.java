package buffer;

import java.nio.charset.Charset;

/**
 * A byte buffer held as a circular doubly-linked list of segments, read from head.
 */
public final class SegmentBuffer {
    /** The first segment, or null when the buffer is empty. */
    public BufferSegment head;
    private long size;

    // Appends one segment holding a copy of bytes; an empty array adds nothing.
    public void write(byte[] bytes) {
        if (bytes.length == 0) {
            return;
        }
        BufferSegment segment = new BufferSegment(bytes.clone());
        if (head == null) {
            head = segment;
        } else {
            segment.prev = head.prev;
            segment.next = head;
            head.prev.next = segment;
            head.prev = segment;
        }
        size += bytes.length;
    }

    public byte byteAt(long index) {
        checkRange(index, size - 1);
        BufferSegment segment = head;
        while (index >= segment.limit - segment.pos) {
            index -= segment.limit - segment.pos;
            segment = segment.next;
        }
        return segment.data[(int) (segment.pos + index)];
    }

    // Decodes and consumes the next byteCount bytes.
    public String readString(long byteCount, Charset charset) {
        checkRange(byteCount, Math.min(size, Integer.MAX_VALUE));
        byte[] bytes = new byte[(int) byteCount];
        BufferSegment segment = head;
        for (int offset = 0; offset < bytes.length; segment = segment.next) {
            int count = Math.min(bytes.length - offset, segment.limit - segment.pos);
            System.arraycopy(segment.data, segment.pos, bytes, offset, count);
            offset += count;
        }
        skip(byteCount);
        return new String(bytes, charset);
    }

    // Consumes byteCount bytes, unlinking each segment it empties.
    public void skip(long byteCount) {
        checkRange(byteCount, size);
        size -= byteCount;
        while (byteCount > 0) {
            int count = (int) Math.min(byteCount, head.limit - head.pos);
            head.pos += count;
            byteCount -= count;
            if (head.pos == head.limit) {
                BufferSegment done = head;
                head = done.next == done ? null : done.next;
                done.prev.next = done.next;
                done.next.prev = done.prev;
            }
        }
    }

    private static void checkRange(long value, long max) {
        if (value < 0 || value > max) {
            throw new IndexOutOfBoundsException("value=" + value + " max=" + max);
        }
    }
}
