package app.base;

/**
 * Has no methods. DefaultAppComponent.Builder implements it.
 */
public interface ComponentBuilder {
}
