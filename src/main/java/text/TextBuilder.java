package text;

/**
 * StringBuilder started from a first piece: TextBuilder.create("a").append(b).toString().
 */
public class TextBuilder {

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
