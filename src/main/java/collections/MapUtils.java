package collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {

    private MapUtils() {
    }

    public static <K, V> Map<K, V> emptyMap() {
        return MapsKt.emptyMap();
    }

    /**
     * The pairs in order become the map's entries; a later pair wins over an earlier one with the
     * same key.
     */
    public static <K, V> Map<K, V> toMap(Iterable<Pair<K, V>> pairs) {
        return MapsKt.toMap(pairs);
    }
}
