package app.kis.store;

import android.content.Context;

import app.auth.session.GetLoggedInUser;

import net.fenvinex.lastmile.riderplus.presentation.service.kis.KisResponseReceiver;

public final class KisResponseReceiverFactory implements r1.b.c {
    public final t1.a.a<Context> contextProvider;
    public final t1.a.a<GetLoggedInUser> getLoggedInUserProvider;
    public final t1.a.a<KisResponseStore> storeProvider;

    public KisResponseReceiverFactory(t1.a.a<Context> contextProvider, t1.a.a<GetLoggedInUser> getLoggedInUserProvider, t1.a.a<KisResponseStore> storeProvider) {
        this.contextProvider = contextProvider;
        this.getLoggedInUserProvider = getLoggedInUserProvider;
        this.storeProvider = storeProvider;
    }

    @Override // t1.a.a
    public Object get() {
        // Each call builds a new receiver and pulls every provider again. Whether receivers share
        // one store depends on how storeProvider is scoped.
        return new KisResponseReceiver(this.contextProvider.get(), this.getLoggedInUserProvider.get(), this.storeProvider.get());
    }
}
