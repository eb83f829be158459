/*
 * Dagger factory that builds a new KisResponseReceiver on every get call from a Context, a
 * GetLoggedInUser and a KisResponseStore. All three are taken from their providers at that moment.
 */
package app.kis.store;

import android.content.Context;

import app.auth.session.GetLoggedInUser;

import net.fenvinex.lastmile.riderplus.presentation.service.kis.KisResponseReceiver;

public final class KisResponseReceiverFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<GetLoggedInUser> getLoggedInUserProvider;
    public final javax.inject.Provider<KisResponseStore> storeProvider;

    public KisResponseReceiverFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<GetLoggedInUser> getLoggedInUserProvider, javax.inject.Provider<KisResponseStore> storeProvider) {
        this.contextProvider = contextProvider;
        this.getLoggedInUserProvider = getLoggedInUserProvider;
        this.storeProvider = storeProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The providers are asked again on each call, so whether receivers share a store or user
        // lookup depends on how those providers are scoped.
        return new KisResponseReceiver(this.contextProvider.get(), this.getLoggedInUserProvider.get(), this.storeProvider.get());
    }
}
