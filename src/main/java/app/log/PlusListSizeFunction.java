/*
 * Adds the held list's size, read when apply runs, to an Integer: 5 with a three-item list gives
 * 8. A null input throws on unboxing.
 */
package app.log;

import java.util.List;

public final class PlusListSizeFunction<T, R> implements io.reactivex.functions.Function {
    public final List items;

    @Override
    public Object apply(Object value) {
        int intValue = (Integer) value;
        return intValue + this.items.size();
    }

    public PlusListSizeFunction(List items) {
        this.items = items;
    }
}
