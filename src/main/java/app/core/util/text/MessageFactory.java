package app.core.util.text;

/** Starts the builders that messages are put together in. */
public class MessageFactory {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
