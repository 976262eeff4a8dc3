package app.main.support.helpers;

/** The parser a HashMapAdapter is made with. */
public class MapParser {
}
