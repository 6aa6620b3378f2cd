/*
 * Checks PictureMetadata's ways in and out: parsing an entry from raw bytes with ByteReader, a
 * Parcel round trip through CREATOR, and filling a MediaMetadataBuilder. It also checks equals and
 * hashCode field by field. picture builds the reference value, and entry writes the same value as
 * bytes.
 */
package metadata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import bytes.ByteReader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureMetadataTest {
    // The picture below, with field number change (0 to 7) altered when it is not -1.
    private static PictureMetadata picture(int change) {
        // Each change index from 0 to 7 swaps one of the eight constructor arguments. Index 2
        // drops only the accent and index 7 only the last data byte, so text and array contents
        // must be compared, not references.
        return new PictureMetadata(change == 0 ? 9 : 3, change == 1 ? "image/gif" : "image/png",
                change == 2 ? "Cafe" : "Café", change == 3 ? 9 : 640, change == 4 ? 9 : 480,
                change == 5 ? 9 : 24, change == 6 ? 9 : 0, new byte[]{1, 2, (byte) (change == 7 ? 9 : 3)});
    }

    private static byte[] entry(int dataLength) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        byte[] description = "Café".getBytes(StandardCharsets.UTF_8);
        out.writeInt(3);
        // Integers are big-endian, as DataOutputStream writes them. 9 is the byte length of
        // "image/png", and the description's prefix below is 5, not 4, because é takes two bytes
        // in UTF-8.
        out.writeInt(9);
        out.writeBytes("image/png");
        out.writeInt(description.length);
        out.write(description);
        for (int value : new int[]{640, 480, 24, 0, dataLength}) out.writeInt(value);
        out.write(new byte[]{1, 2, 3});
        return bytes.toByteArray();
    }

    @Test
    public void anEntryReadFromBytesSurvivesAParcelAndFillsTheBuilder() throws Exception {
        PictureMetadata read = PictureMetadata.readFromReader(new ByteReader(entry(3)));
        assertEquals(picture(-1), read);
        Parcel parcel = Parcel.obtain();
        read.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it is rewound before
        // createFromParcel reads.
        parcel.setDataPosition(0);
        PictureMetadata back = PictureMetadata.CREATOR.createFromParcel(parcel);
        assertEquals(read, back);
        assertEquals(read.hashCode(), back.hashCode());
        assertEquals("Picture: mimeType=image/png, description=Café", back.toString());
        MediaMetadataBuilder builder = new MediaMetadataBuilder();
        back.populateMediaMetadata(builder);
        assertArrayEquals(new byte[]{1, 2, 3}, builder.pictureData);
        assertEquals(3, builder.pictureType);
    }

    @Test
    public void equalsAndHashCodeFollowEveryField() {
        PictureMetadata picture = picture(-1);
        assertEquals(picture, picture(-1));
        assertEquals(picture.hashCode(), picture(-1).hashCode());
        for (int change = 0; change < 8; change++) {
            assertNotEquals(picture, picture(change));
            assertNotEquals(picture.hashCode(), picture(change).hashCode());
        }
        assertNotEquals(picture, null);
        assertNotEquals(picture, "Picture");
    }

    @Test
    public void aNegativeDataLengthThrows() {
        // The -1 length surfaces as NegativeArraySizeException, the JVM's error for creating an
        // array of negative size.
        assertThrows(NegativeArraySizeException.class, () -> PictureMetadata.readFromReader(new ByteReader(entry(-1))));
    }
}
