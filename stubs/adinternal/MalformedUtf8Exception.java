// Stand-in for the ads SDK: only the members this app calls.
package adinternal;

import java.io.IOException;

public class MalformedUtf8Exception extends IOException {
    public static MalformedUtf8Exception invalidUtf8() { return new MalformedUtf8Exception(); }
}
