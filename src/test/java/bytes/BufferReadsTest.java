/*
 * Tests BufferReads on a SegmentBuffer whose bytes are written as several separate segments, so
 * every read has to cross segment boundaries. buffer() writes each string as its own segment.
 * readLine is tested for line endings. select is tested against the OPTIONS table for full
 * matches, prefix fallbacks and, when the truncated flag is set, running out of data.
 */
package bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import buffer.SegmentBuffer;
import buffer.SelectOptions;

import org.junit.Test;

public class BufferReadsTest {
    // Options 0 "abcd", 1 "abce", 2 "x", 3 "a": a choice of 'a'/'x', a scan of "bc" (3 if input
    // stops there), then a choice of 'd'/'e'.
    private static final SelectOptions OPTIONS = new SelectOptions(new int[]{
            2, -1, 'a', 'x', -6, 2,
            -2, 3, 'b', 'c', -11,
            2, -1, 'd', 'e', 0, 1});

    private static SegmentBuffer buffer(String... segments) {
        SegmentBuffer buffer = new SegmentBuffer();
        for (String segment : segments) {
            buffer.write(segment.getBytes());
        }
        return buffer;
    }

    private static int select(boolean truncated, String... segments) {
        // Runs select on a fresh buffer each time, so one case cannot consume bytes that another
        // case needs.
        return BufferReads.select(buffer(segments), OPTIONS, truncated);
    }

    @Test
    public void readLineTakesCrlfLfAndEmptyLinesAcrossSegments() {
        SegmentBuffer buffer = buffer("ab\r", "\ncd\n", "\n");
        // The second argument is where the '\n' sits: at 3 in "ab\r\n", at 2 in "cd\n" and at 0 in
        // "\n". A '\r' just before the '\n' is dropped.
        assertEquals("ab", BufferReads.readLine(buffer, 3));
        assertEquals("cd", BufferReads.readLine(buffer, 2));
        assertEquals("", BufferReads.readLine(buffer, 0));
        // All three lines consumed every segment, leaving the buffer without a head.
        assertNull(buffer.head);
    }

    @Test
    public void selectMatchesAnOptionAcrossSegments() {
        assertEquals(1, select(false, "ab", "ce"));
        assertEquals(0, select(false, "a", "bcd", "zz"));
        assertEquals(2, select(false, "x"));
        // Bytes are compared unsigned, in a scan and in a choice.
        SegmentBuffer ff = buffer();
        ff.write(new byte[]{(byte) 0xFF});
        assertEquals(0, BufferReads.select(ff, new SelectOptions(new int[]{-1, -1, 255, 0}), false));
        assertEquals(0, BufferReads.select(ff, new SelectOptions(new int[]{1, -1, 255, 0}), false));
    }

    @Test
    public void selectFallsBackToThePrefixMatchOrMinusOne() {
        assertEquals(-1, select(false, "q"));
        assertEquals(-1, select(false));
        // 'a' matched but 'z' fails the "bc" scan, so the answer falls back to option 3, the
        // one-byte prefix "a".
        assertEquals(3, select(false, "a", "z"));
        assertEquals(3, select(false, "abcf"));
        // The input stops inside the scan; without the truncated flag this counts as the prefix
        // match, not a failure.
        assertEquals(3, select(false, "a", "b"));
        assertEquals(3, select(false, "ab", "c"));
    }

    @Test
    public void selectTruncatedGivesMinusTwoWhenTheDataRunsOut() {
        // With truncated set, input that ends before a decision gives -2 where the untruncated
        // cases gave 3 or -1.
        assertEquals(-2, select(true));
        assertEquals(-2, select(true, "a"));
        assertEquals(-2, select(true, "a", "b"));
        assertEquals(-2, select(true, "ab", "c"));
        // A byte that matches nothing is still -1 even when truncated.
        assertEquals(-1, select(true, "q"));
        assertEquals(1, select(true, "abc", "e"));
    }
}
