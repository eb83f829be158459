package app.agent.data.common;

/**
 * Declares no methods. DaggerAgentDataComponent.Builder implements it.
 */
public interface AgentDataComponentBuilder {
}
