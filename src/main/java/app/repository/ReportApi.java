package app.repository;

public interface ReportApi {

    /**
     * The message and the stack are sent as two separate strings.
     */
    public s1.b.b sendReport(String message, String stack);

}
