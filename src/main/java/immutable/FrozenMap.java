package immutable;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * An immutable map: put throws UnsupportedOperationException. Only the empty one is used.
 */
public final class FrozenMap<K, V> extends AbstractMap<K, V> {
    public static final FrozenMap EMPTY = new FrozenMap();

    private FrozenMap() {
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return Collections.emptySet();
    }
}
