// Stand-in for the ads SDK: only the members this app calls.
package t5;

import java.util.Collection;

public interface z81 {
    Collection<?> zza();
}
