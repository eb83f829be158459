package app.repository;

public interface AccountApi {

    /**
     * Register and update take the same three strings in the same order.
     */
    public s1.b.b registerAccount(String password, String accountNumber, String bankCode);

    public s1.b.b updateAccount(String password, String accountNumber, String bankCode);

}
