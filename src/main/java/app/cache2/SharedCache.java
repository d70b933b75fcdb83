/*
 * Holds a single static, insertion-ordered LinkedHashMap that any code can read and write.
 */
package app.cache2;

import java.util.LinkedHashMap;

public final class SharedCache {
    public static final LinkedHashMap cache = new LinkedHashMap<>();
}
