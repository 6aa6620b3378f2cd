package immutable;

import java.util.AbstractList;
import java.util.Collections;

/**
 * Base of the immutable lists: every change throws UnsupportedOperationException.
 */
public abstract class FrozenList<E> extends AbstractList<E> {
    // A cursor over no elements.
    public static final FrozenCursor EMPTY_CURSOR = new FrozenCursor(Collections.emptyList());
}
