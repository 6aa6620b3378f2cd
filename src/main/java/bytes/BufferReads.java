/*
 * Helpers for reading a segmented byte buffer: a hex digit byte table, a line reader that strips a
 * CRLF or LF terminator, and a trie walk that matches the buffered bytes against a set of options.
 * select reads segment data directly from head along the next links, so it never moves the buffer.
 * Reaching head again means every byte has been seen.
 */
package bytes;

import buffer.BufferSegment;
import buffer.SegmentBuffer;
import buffer.SelectOptions;

import runtime.NullChecks;

import text.Charsets;

public abstract class BufferReads {
    public static final byte[] HEX_DIGIT_BYTES;

    static {
        // The index equals the nibble value, so HEX_DIGIT_BYTES[10] is the byte for 'a'.
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        NullChecks.checkValue("this as java.lang.String).getBytes(charset)", bytes);
        HEX_DIGIT_BYTES = bytes;
    }

    // Reads up to the newline at newlineIndex, dropping a preceding '\r', then skips the line terminator.
    public static final String readLine(SegmentBuffer buffer, long newlineIndex) {
        NullChecks.checkParameter("<this>", buffer);
        long crIndex = newlineIndex - 1;
        // The newlineIndex > 0 test avoids reading index -1 when the newline is the first byte.
        // Example: for "ab\r\n", newlineIndex is 3 and byte 2 is 13 ('\r'), so only "ab" is read.
        boolean endsWithCr = newlineIndex > 0 && buffer.byteAt(crIndex) == 13;
        String line = endsWithCr ? buffer.readString(crIndex, Charsets.UTF_8) : buffer.readString(newlineIndex, Charsets.UTF_8);
        // readString has already taken the text, so the terminator is now at the front: skip 2 for
        // CRLF and 1 for a bare LF.
        buffer.skip(endsWithCr ? 2L : 1L);
        return line;
    }

    // Walks the options trie over the buffered bytes; returns the matched option, -1 when none matches,
    // or -2 when the data runs out mid-match and selectTruncated is set.
    public static final int select(SegmentBuffer buffer, SelectOptions options, boolean selectTruncated) {
        NullChecks.checkParameter("<this>", buffer);
        NullChecks.checkParameter("options", options);
        // With an empty buffer nothing can match: return -2 if truncation is reported, or -1
        // otherwise.
        BufferSegment head = buffer.head;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }

        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        int result = -1;
        BufferSegment segment = head;
        int optIndex = 0;
        int dataIndex = pos;
        while (true) {
            int i = optIndex + 1;
            int[] trie = options.trie;
            int trieValue = trie[optIndex];
            int nextIndex = i + 1;
            // A node's second slot is the option that matches if the input stops here, or -1. It
            // is kept as the fallback answer for when a later byte fails.
            int possibleResult = trie[i];
            if (possibleResult != -1) {
                result = possibleResult;
            }

            // A null segment means the walk wrapped back to head, so the input ran out at this
            // node.
            if (segment == null) {
                return selectTruncated ? -2 : result;
            }
            int value;
            int nextDataIndex;
            if (trieValue < 0) {
                // A negative first slot marks a scan node: the next -trieValue entries must each
                // equal the next input byte, in order. Example: with -3, bytes sit at
                // nextIndex..nextIndex+2 and the follow-on value sits at nextIndex+3.
                int prefixEndExclusive = nextIndex + (trieValue * -1);
                while (true) {
                    nextDataIndex = dataIndex + 1;
                    int leadByte = data[dataIndex];
                    int possibleLeadByte = trie[nextIndex];
                    i = nextIndex + 1;
                    if ((leadByte & 255) != possibleLeadByte) {
                        return result;
                    }

                    boolean segmentDone = i == prefixEndExclusive;
                    // At a segment's end the walk moves to the next segment. Arriving back at head
                    // with the scan unfinished means the data ran out mid-match.
                    if (nextDataIndex == limit) {
                        NullChecks.checkNotNull(segment);
                        segment = segment.next;
                        NullChecks.checkNotNull(segment);
                        nextDataIndex = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        if (segment == head) {
                            if (!segmentDone) {
                                return selectTruncated ? -2 : result;
                            }

                            // A null segment makes the next pass through the loop stop at the
                            // segment == null check.
                            segment = null;
                        }
                    }

                    if (segmentDone) {
                        value = trie[i];
                        break;
                    }

                    nextIndex = i;
                    dataIndex = nextDataIndex;
                }
            } else {
                nextDataIndex = dataIndex + 1;
                int leading = data[dataIndex];
                // A non-negative first slot marks a select node: trieValue candidate bytes, then
                // one value for each candidate. Example: with trieValue 2, a match at nextIndex+1
                // reads its value from nextIndex+3.
                int rangeEndExclusive = nextIndex + trieValue;

                while (true) {
                    boolean matched = nextIndex == rangeEndExclusive;
                    // Reaching rangeEndExclusive means no candidate equalled the input byte, so
                    // the last complete match wins.
                    if (matched) {
                        return result;
                    }

                    if ((leading & 255) == trie[nextIndex]) {
                        value = trie[nextIndex + trieValue];
                        if (nextDataIndex == limit) {
                            segment = segment.next;
                            NullChecks.checkNotNull(segment);
                            nextDataIndex = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    ++nextIndex;
                }
            }

            // A value of zero or more is the chosen option. A negative value encodes the next
            // node's trie position as -value.
            if (value >= 0) {
                return value;
            }
            optIndex = -value;
            dataIndex = nextDataIndex;
        }
    }
}
