package lang;

/**
 * An immutable key and value pair.
 */
public final class Entry<K, V> {
    public final K key;
    public final V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
