/*
 * A generic single-method function that maps a key of type K to a value of type V.
 */
package functions;

public interface Mapper<K, V> {
    V invoke(K key);
}
