package m0;

/**
 * A media item: only passed through.
 */
public final class G_2 {
}
