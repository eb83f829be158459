/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each changed value to the function and
 * ignoring its return value.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

public final class FunctionObserver<T> implements Observer<T> {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override // Observer
    public final void onChanged(T t) {
        this.function.invoke(t);
    }
}
