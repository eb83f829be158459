package app.repository;

public interface PasswordApi {

    /**
     * The current password and the new one are sent together in one call.
     */
    public s1.b.b changePassword(String oldPassword, String newPassword);

}
