// Stand-in for androidx.room:room-rxjava2 (EmptyResultSetException), which this build's registries
// do not serve: thrown by a Single query that found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
