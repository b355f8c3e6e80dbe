package unnamed;

public class StringBuilders {
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
