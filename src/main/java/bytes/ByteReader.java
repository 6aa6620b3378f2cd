package bytes;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * A big-endian reader over a byte array; each read advances the position.
 */
public final class ByteReader {
    private final ByteBuffer buffer;

    public ByteReader(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
    }

    // Reads a 4-byte big-endian int.
    public int readInt() {
        return buffer.getInt();
    }

    public String readString(int length, Charset charset) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return new String(bytes, charset);
    }

    // Copies the next length bytes into target from offset.
    public void readBytes(byte[] target, int offset, int length) {
        buffer.get(target, offset, length);
    }
}
