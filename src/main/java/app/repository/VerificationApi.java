/*
 * Declares a request that sends a phone number and a code and yields a String result.
 */
package app.repository;

public interface VerificationApi {

    public io.reactivex.Single<String> requestCode(String phoneNumber, String code);

}
