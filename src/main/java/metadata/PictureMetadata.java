/*
 * Holds one embedded picture and its attributes in final fields, built either by reading a binary
 * layout from a ByteReader or by unpacking an Android Parcel. readFromReader consumes fields in a
 * fixed sequence with length-prefixed strings and picture bytes. writeToParcel and the Parcel
 * constructor form a matched pair that must list the fields in the same order. Only the picture
 * bytes and type reach a MediaMetadataBuilder.
 */
package metadata;

import bytes.ByteReader;

import common.Hashing;

import text.Charsets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import media.Format;

public final class PictureMetadata implements MetadataEntry {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PictureMetadata> CREATOR = new PictureMetadataCreator();
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colorCount;
    /**
     * The constructor stores the given array as is, so later writes to the caller's array show up
     * here.
     */
    public final byte[] pictureData;

    public PictureMetadata(int pictureType, String mimeType, String description, int width, int height, int depth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    // Fields are read in order; the MIME type and description are length-prefixed strings.
    public static PictureMetadata readFromReader(ByteReader data) {
        int pictureType = data.readInt();
        // The inner readInt supplies the length before readString consumes the text, decoded here
        // as US-ASCII and next as UTF-8.
        String mimeType = data.readString(data.readInt(), Charsets.US_ASCII);
        String description = data.readString(data.readInt(), Charsets.UTF_8);
        int width = data.readInt();
        int height = data.readInt();
        int depth = data.readInt();
        int colorCount = data.readInt();
        int pictureDataLength = data.readInt();
        // A negative length makes this allocation throw NegativeArraySizeException before any
        // picture bytes are read.
        byte[] pictureData = new byte[pictureDataLength];
        data.readBytes(pictureData, 0, pictureDataLength);
        return new PictureMetadata(pictureType, mimeType, description, width, height, depth, colorCount, pictureData);
    }

    @Override // MetadataEntry
    public final void populateMediaMetadata(MediaMetadataBuilder builder) {
        // Width, height, depth, colorCount, mimeType and description are not passed to the
        // builder.
        builder.setPicture(this.pictureData, this.pictureType);
    }

    @Override // MetadataEntry
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override // MetadataEntry
    public final Format getWrappedMetadataFormat() {
        return null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureMetadata.class != obj.getClass()) {
            return false;
        }
        PictureMetadata pictureMetadata = (PictureMetadata) obj;
        // The byte array is compared by content with Arrays.equals, so separately allocated copies
        // with the same bytes are equal.
        return this.pictureType == pictureMetadata.pictureType && this.mimeType.equals(pictureMetadata.mimeType) && this.description.equals(pictureMetadata.description) && this.width == pictureMetadata.width && this.height == pictureMetadata.height && this.depth == pictureMetadata.depth && this.colorCount == pictureMetadata.colorCount && Arrays.equals(this.pictureData, pictureMetadata.pictureData);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from 527, which is 17 times 31, adds pictureType, then folds each field in
        // declaration order by 31, adding the content hash of pictureData so it agrees with
        // equals.
        return Arrays.hashCode(this.pictureData) + ((((((((Hashing.addStringHash(Hashing.addStringHash((527 + this.pictureType) * 31, this.mimeType, 31), this.description, 31) + this.width) * 31) + this.height) * 31) + this.depth) * 31) + this.colorCount) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field order here must mirror the Parcel constructor exactly, since Parcel values are
        // read back by position.
        parcel.writeInt(this.pictureType);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.depth);
        parcel.writeInt(this.colorCount);
        parcel.writeByteArray(this.pictureData);
    }

    public PictureMetadata(Parcel parcel) {
        this.pictureType = parcel.readInt();
        this.mimeType = parcel.readString();
        this.description = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.depth = parcel.readInt();
        this.colorCount = parcel.readInt();
        // createByteArray reads the length and bytes written by writeByteArray, giving a new array
        // for this instance.
        this.pictureData = parcel.createByteArray();
    }
}
