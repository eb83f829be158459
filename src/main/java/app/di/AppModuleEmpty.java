package app.di;

/**
 * Holds no state; instances only serve as the module argument for factories.
 */
public final class AppModuleEmpty {}
