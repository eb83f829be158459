package app.main.nav;

/**
 * MainActivity's Dagger module: it holds no state; its provides-methods are the factories of this package
 * (DrawerOpenSubjectProvider, SubjectProvider).
 */
public final class MainModule {
}
