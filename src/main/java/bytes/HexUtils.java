/*
 * Converts hex digits and finds segments. hexDigitValue maps one hex character of either case to
 * 0–15 and rejects anything else. segmentIndex binary-searches the cumulative-end directory of a
 * SegmentedBytes to find which segment holds a byte position.
 */
package bytes;

import buffer.SegmentedBytes;

import runtime.NullChecks;

public abstract class HexUtils {
    public static final char[] HEX_DIGITS = new char[]{
            '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'
    };

    public static final int hexDigitValue(char digit) {
        int value;
        // ':' follows '9' and 'g' follows 'f'. 87 is 'a' minus 10, so 'c' (99) gives 12. 55 plays
        // the same role for uppercase.
        if ('0' <= digit && digit < ':') {
            value = digit - 48;
        } else if ('a' <= digit && digit < 'g') {
            value = digit - 87;
        } else {
            if ('A' > digit || digit >= 'G') {
                throw new IllegalArgumentException("Unexpected hex digit: " + digit);
            }
            value = digit - 55;
        }

        return value;
    }

    // Binary search of the cumulative segment ends for the segment holding pos.
    public static final int segmentIndex(SegmentedBytes segmented, int pos) {
        NullChecks.checkParameter("<this>", segmented);
        // Searching for pos+1 finds the first segment whose end is above pos. Example: with
        // directory [4, 10] and pos 4, the target is 5; 4<5 moves pivot to 1, then 10>5 ends the
        // loop at segment 1. pos 3 hits 4 exactly and gives segment 0. If pos is past every end,
        // the result is segmentCount.
        int target = pos + 1;
        int segmentCount = segmented.segments.length;
        int[] directory = segmented.directory;
        NullChecks.checkParameter("<this>", directory);
        int high = segmentCount - 1;
        int pivot = 0;

        while(pivot <= high) {
            int mid = pivot + high >>> 1;
            int midValue = directory[mid];
            if (midValue < target) {
                pivot = mid + 1;
            } else {
                if (midValue <= target) {
                    pivot = mid;
                    break;
                }

                high = mid - 1;
            }
        }

        pivot = pivot >= 0 ? pivot : ~pivot;

        return pivot;
    }
}
