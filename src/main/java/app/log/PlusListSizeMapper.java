/*
 * Returns the Integer input plus the size of the held list at call time, so 0 with two items gives
 * 2.
 */
package app.log;

import java.util.List;

public final class PlusListSizeMapper<T, R> implements io.reactivex.functions.Function {
    public final List items;

    @Override
    public Object apply(Object value) {
        int intValue = (Integer) value;
        return intValue + this.items.size();
    }

    public PlusListSizeMapper(List items) {
        this.items = items;
    }
}
