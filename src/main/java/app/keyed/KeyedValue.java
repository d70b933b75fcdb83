package app.keyed;

/**
 * fetch takes a key and save a value; only clear returns nothing.
 */
public interface KeyedValue {

    String refresh();

    String fetch(String key);

    String save(String value);

    void clear();

    String getKey();
}
