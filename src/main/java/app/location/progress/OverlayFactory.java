package app.location.progress;

import android.content.Context;

public final class OverlayFactory implements r1.b.c {
    public final t1.a.a<Context> contextProvider;
    public final t1.a.a<LocationProgressCreator> creatorProvider;

    public OverlayFactory(t1.a.a<Context> contextProvider, t1.a.a<LocationProgressCreator> creatorProvider) {
        this.contextProvider = contextProvider;
        this.creatorProvider = creatorProvider;
    }

    @Override // t1.a.a
    public Object get() {
        // Every get() builds a new LocationTracker from the current context and creator provider
        // values.
        return new LocationTracker(this.contextProvider.get(), this.creatorProvider.get());
    }
}
