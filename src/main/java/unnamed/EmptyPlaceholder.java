/*
 * Declares an empty public class with only a no-argument constructor.
 */
package unnamed;

public class EmptyPlaceholder {
    public EmptyPlaceholder() {}
}
