package app.dialog;

import kotlin.jvm.functions.Function1;

import p1.r.u;

public final class FunctionObserver<T> implements u<T> {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override // p1.r.u
    public final void a(T t) {
        // Each observed value, including null, is passed straight to the function unchanged.
        this.function.invoke(t);
    }
}
