/*
 * An empty module; StorageFactory only requires a non-null instance.
 */
package app.base;

public final class AppModule {
}
