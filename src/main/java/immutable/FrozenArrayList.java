/*
 * A read-only List view over a private array. The constructor is private, so EMPTY, a zero-length
 * list, is the only instance.
 */
package immutable;

/**
 * An immutable list over an array.
 */
public final class FrozenArrayList<E> extends FrozenList<E> {
    public static final FrozenArrayList EMPTY = new FrozenArrayList(new Object[0]);

    private final Object[] items;

    private FrozenArrayList(Object[] items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        // An unchecked cast. An index outside [0, size) throws the array's
        // ArrayIndexOutOfBoundsException.
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
