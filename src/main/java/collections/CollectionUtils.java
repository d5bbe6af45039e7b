package collections;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Pairs the elements of both in order, as long as the shorter one lasts.
     */
    public static <A, B> List<Pair<A, B>> zip(Iterable<A> first, Iterable<B> second) {
        return CollectionsKt.zip(first, second);
    }
}
