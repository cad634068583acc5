package app.config;

/**
 * Source argument of ReplaceCatalogTransaction's channel constructor; only its type is used.
 */
public interface ConfigSource {
}
