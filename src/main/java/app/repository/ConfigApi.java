package app.repository;

public interface ConfigApi {

    /**
     * Looks up one value by key and returns it as a string.
     */
    s1.b.n<String> getConfig(String key);

}
