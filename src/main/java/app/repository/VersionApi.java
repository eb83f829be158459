package app.repository;

public interface VersionApi {

    /**
     * The version comes back as a plain string.
     */
    public s1.b.n<String> fetchVersion();

}
