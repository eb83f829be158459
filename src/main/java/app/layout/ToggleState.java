/*
 * Pairs a condition function with a mutable enabled flag, which starts out false.
 */
package app.layout;

import kotlin.jvm.functions.Function0;

public final class ToggleState {
    public final Function0<Boolean> condition;
    public boolean enabled;

    public ToggleState(Function0 condition) {
        this.condition = condition;
    }
}
