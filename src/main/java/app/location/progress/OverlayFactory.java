/*
 * Dagger factory whose get builds a new LocationTracker on every call. It takes a Context and a
 * LocationProgressCreator from their providers at that time and passes them in that order.
 */
package app.location.progress;

import android.content.Context;

public final class OverlayFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<LocationProgressCreator> creatorProvider;

    public OverlayFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocationProgressCreator> creatorProvider) {
        this.contextProvider = contextProvider;
        this.creatorProvider = creatorProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new LocationTracker(this.contextProvider.get(), this.creatorProvider.get());
    }
}
