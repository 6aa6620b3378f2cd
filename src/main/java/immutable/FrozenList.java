package immutable;

import java.util.AbstractList;

/**
 * Base of the immutable lists: every change throws UnsupportedOperationException.
 */
public abstract class FrozenList<E> extends AbstractList<E> {
}
