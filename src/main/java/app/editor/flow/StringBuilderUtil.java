package app.editor.flow;

public final class StringBuilderUtil {

    // appends the first two strings to sb and returns a new builder holding the third
    public static StringBuilder appendThree(
            final StringBuilder sb,
            final String string,
            final String subString1,
            final String subString2
    ) {
        sb.append(string);
        sb.append(subString1);
        // The caller's sb never receives subString2. It is only in the returned builder.
        return new StringBuilder().append(subString2);
    }
}
