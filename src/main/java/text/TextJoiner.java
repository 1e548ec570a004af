package text;

/**
 * Appends the parts to the builder and returns the text.
 */
public class TextJoiner {

    public static String join(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
