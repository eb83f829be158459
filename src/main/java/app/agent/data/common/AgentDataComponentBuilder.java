/*
 * Fluent setup for AgentDataComponent. Each setter returns the builder for chaining, and build()
 * requires all three values to be set first.
 */
package app.agent.data.common;

import app.base.AppComponent;
import app.network.client.ClientModule;

/**
 * DaggerAgentDataComponent.Builder implements it.
 */
public interface AgentDataComponentBuilder {
    AgentDataComponentBuilder contextModule(AppComponent contextModule);

    AgentDataComponentBuilder clientModule(ClientModule clientModule);

    AgentDataComponentBuilder serverEnvironment(ServerEnvironment serverEnvironment);

    AgentDataComponent build();
}
