package app.repository;

public interface VerificationApi {

    /**
     * Sends a phone number and a code, and yields a string.
     */
    public s1.b.n<String> requestCode(String phoneNumber, String code);

}
