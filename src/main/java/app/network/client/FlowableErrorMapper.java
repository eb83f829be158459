package app.network.client;

import s1.b.w.b.a;
import s1.b.w.e.d.r;

public final class FlowableErrorMapper<T, R> implements s1.b.v.f {
    public FlowableErrorMapper(RxCallAdapterFactory.ObservableCallAdapter errorHandler) {
       this.errorHandler = errorHandler;
    }

    public final RxCallAdapterFactory.ObservableCallAdapter errorHandler;

    @Override
    public Object apply(Object o) {
        // The transformed error is wrapped in a supplier. Both the error and the supplier are
        // null-checked, and r receives the supplier.
        Throwable throwable = errorHandler.factory.transformThrowable((Throwable) o);
        s1.b.w.b.b.a(throwable, "exception is null");
        a.f errorSupplier = new a.f<>(throwable);
        s1.b.w.b.b.a(errorSupplier, "errorSupplier is null");
        return new r<>(errorSupplier);
    }
}
