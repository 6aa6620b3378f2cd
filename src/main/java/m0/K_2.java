package m0;

import android.os.Parcelable;

import media.Format;

/**
 * A metadata entry: hands itself to a builder and may carry wrapped bytes and their format.
 */
public interface K_2 extends Parcelable {
    void a(I_2 builder);

    byte[] b();

    Format c();
}
