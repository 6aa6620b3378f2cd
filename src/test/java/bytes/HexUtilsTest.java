/*
 * Tests HexUtils: hexDigitValue for digits and both letter cases, including the exact message for
 * a rejected character, and segmentIndex mapping positions to segments in a SegmentedBytes
 * directory.
 */
package bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import buffer.SegmentedBytes;

import org.junit.Test;

public class HexUtilsTest {
    @Test
    public void hexDigitValueReadsBothCasesAndRejectsTheNeighbours() {
        assertEquals(0, HexUtils.hexDigitValue('0'));
        assertEquals(9, HexUtils.hexDigitValue('9'));
        assertEquals(10, HexUtils.hexDigitValue('a'));
        assertEquals(15, HexUtils.hexDigitValue('f'));
        assertEquals(10, HexUtils.hexDigitValue('A'));
        assertEquals(15, HexUtils.hexDigitValue('F'));
        // Each character lies just outside one end of '0'-'9', 'A'-'F' or 'a'-'f' in ASCII,
        // testing every boundary of the three ranges.
        for (char digit : "/:@G`g".toCharArray()) {
            assertEquals("Unexpected hex digit: " + digit, assertThrows(IllegalArgumentException.class,
                    () -> HexUtils.hexDigitValue(digit)).getMessage());
        }
    }

    @Test
    public void segmentIndexFindsTheSegmentHoldingEachPosition() {
        // Three segments ending at 3, 7 and 10; the directory goes on with their start positions.
        SegmentedBytes bytes = new SegmentedBytes(new byte[3][], new int[]{3, 7, 10, 0, 0, 0});
        // Positions 0-2 fall in segment 0, 3-6 in segment 1 and 7-9 in segment 2, so each
        // directory end value is exclusive.
        int[] expected = {0, 0, 0, 1, 1, 1, 1, 2, 2, 2};
        for (int pos = 0; pos < expected.length; pos++) {
            assertEquals("pos " + pos, expected[pos], HexUtils.segmentIndex(bytes, pos));
        }
    }
}
