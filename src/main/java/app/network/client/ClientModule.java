/*
 * Contract supplying the base OkHttpClient, which DaggerAgentDataComponent reads through its
 * ClientProvider; HOLDER is a stateless singleton.
 */
package app.network.client;

import okhttp3.OkHttpClient;

public interface ClientModule {
    ClientModuleHolder HOLDER = ClientModuleHolder.INSTANCE;

    OkHttpClient getClient();

    final class ClientModuleHolder {
        public static final ClientModuleHolder INSTANCE = new ClientModuleHolder();
    }
}
