package app.repository;

public interface ReportApi {

    /**
     * The message and the stack are sent as two separate strings.
     */
    public io.reactivex.Completable sendReport(String message, String stack);

}
