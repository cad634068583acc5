package app.fn;

/**
 * Something that can be invoked with one value (ReplaceCatalogTransaction).
 */
public interface Invokable {
    /**
     * Nothing is returned, so the implementation must keep any outcome itself.
     */
    void invoke(Object value);
}
