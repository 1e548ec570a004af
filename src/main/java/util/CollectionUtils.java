package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    /** A copy to iterate while the original may change. */
    public static <T> List<T> snapshot(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
