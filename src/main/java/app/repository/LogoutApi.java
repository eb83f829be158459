package app.repository;

public interface LogoutApi {

    /**
     * Takes no arguments, so the session to end is never passed in.
     */
    public s1.b.b logout();

}
