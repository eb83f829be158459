/*
 * Dagger factory whose get builds a new LocationProgressUploader on every call. It needs five
 * dependencies, each kept as a provider and read only inside get, so building the factory creates
 * none of them. Those five are a Context, a DeviceId, a CoroutineScope, a LogUploader and a
 * LocationProgressFlow.
 */
package app.location.trace;

import android.content.Context;

import app.base.DeviceId;

import app.log2.LogUploader;

import app.location.stream.LocationProgressFlow;

import kotlinx.coroutines.CoroutineScope;

public final class OverlayServiceFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<DeviceId> deviceIdProvider;
    public final javax.inject.Provider<CoroutineScope> scopeProvider;
    public final javax.inject.Provider<LogUploader> logUploaderProvider;
    public final javax.inject.Provider<LocationProgressFlow> progressFlowProvider;

    public OverlayServiceFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DeviceId> deviceIdProvider, javax.inject.Provider<CoroutineScope> scopeProvider, javax.inject.Provider<LogUploader> logUploaderProvider, javax.inject.Provider<LocationProgressFlow> progressFlowProvider) {
        this.contextProvider = contextProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.scopeProvider = scopeProvider;
        this.logUploaderProvider = logUploaderProvider;
        this.progressFlowProvider = progressFlowProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Arguments are passed in constructor order: context, device id, scope, log uploader,
        // progress flow. Each provider is called once per get, so repeated gets share values only
        // where a provider returns the same instance.
        return new LocationProgressUploader(this.contextProvider.get(), this.deviceIdProvider.get(), this.scopeProvider.get(), this.logUploaderProvider.get(), this.progressFlowProvider.get());
    }
}
