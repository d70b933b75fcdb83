package app.keyed;

/**
 * encrypt and decrypt take text; only generateKey returns nothing.
 */
public interface KeyedValue {

    String getEncodedIv();

    String encrypt(String text);

    String decrypt(String text);

    void generateKey();

    String getKey();
}
