package metadata;

import text.Charsets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import media.Format;

import m0.I_2;
import m0.K_2;

import p0.p;
import p0.v_2;

/**
 * Picture entry holding its raw bytes plus the fields that describe them. The same fields are
 * filled whether the object comes from readFromReader or from a Parcel.
 */
public final class PictureMetadata implements K_2 {
    public static final Parcelable.Creator<PictureMetadata> CREATOR = new C1.a_2(5);
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colorCount;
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
    public static PictureMetadata readFromReader(p data) {
        int pictureType = data.g();
        String mimeType = data.s(data.g(), Charsets.US_ASCII);
        String description = data.s(data.g(), Charsets.UTF_8);
        int width = data.g();
        int height = data.g();
        int depth = data.g();
        int colorCount = data.g();
        // The byte count is read from the input itself. A negative value makes the allocation
        // below throw NegativeArraySizeException before any bytes are read.
        int pictureDataLength = data.g();
        byte[] pictureData = new byte[pictureDataLength];
        data.e(pictureData, 0, pictureDataLength);
        return new PictureMetadata(pictureType, mimeType, description, width, height, depth, colorCount, pictureData);
    }

    @Override // m0.K_2
    public final void a(I_2 builder) {
        // Only the picture bytes and pictureType are handed to the builder. MIME type, description
        // and dimensions are not passed on.
        builder.a(this.pictureData, this.pictureType);
    }

    @Override // m0.K_2
    public final byte[] b() {
        return null;
    }

    @Override // m0.K_2
    public final Format c() {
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
        // Picture bytes are compared by content, so two instances holding separate but identical
        // arrays are equal.
        return this.pictureType == pictureMetadata.pictureType && this.mimeType.equals(pictureMetadata.mimeType) && this.description.equals(pictureMetadata.description) && this.width == pictureMetadata.width && this.height == pictureMetadata.height && this.depth == pictureMetadata.depth && this.colorCount == pictureMetadata.colorCount && Arrays.equals(this.pictureData, pictureMetadata.pictureData);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same fields that equals compares, so equal objects always get equal hash
        // codes. 527 is 17 * 31, the seed already multiplied once.
        return Arrays.hashCode(this.pictureData) + ((((((((B.a_2.g(B.a_2.g((527 + this.pictureType) * 31, this.mimeType, 31), this.description, 31) + this.width) * 31) + this.height) * 31) + this.depth) * 31) + this.colorCount) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Leaves out the picture bytes and dimensions, so the text stays short whatever the
        // picture size.
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field order here must match the Parcel constructor exactly. Reordering either side
        // shifts every later read.
        parcel.writeInt(this.pictureType);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.description);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.depth);
        parcel.writeInt(this.colorCount);
        // writeByteArray stores the length ahead of the bytes and createByteArray reads it back,
        // so no separate length field is written.
        parcel.writeByteArray(this.pictureData);
    }

    public PictureMetadata(Parcel parcel) {
        // Reads fields back in the same order writeToParcel writes them.
        this.pictureType = parcel.readInt();
        String string = parcel.readString();
        int utilConstant = v_2.a;
        this.mimeType = string;
        this.description = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.depth = parcel.readInt();
        this.colorCount = parcel.readInt();
        this.pictureData = parcel.createByteArray();
    }
}
