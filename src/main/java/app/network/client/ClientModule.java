package app.network.client;

import u1.z;

public interface ClientModule {
    ClientModuleHolder HOLDER = ClientModuleHolder.INSTANCE;

    /**
     * Must not return null. DaggerAgentDataComponent.ClientProvider rejects a null client.
     */
    z getClient();

    final class ClientModuleHolder {
        public static final ClientModuleHolder INSTANCE = new ClientModuleHolder();
    }
}
