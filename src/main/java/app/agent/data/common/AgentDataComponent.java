package app.agent.data.common;

import x1.f0;

public interface AgentDataComponent {
    AgentDataComponentHolder HOLDER = AgentDataComponentHolder.INSTANCE;

    /**
     * Must not return null. DaggerTraceComponent.RetrofitProvider rejects a null result.
     */
    f0 getRetrofit();
    final class AgentDataComponentHolder {
        public static final AgentDataComponentHolder INSTANCE = new AgentDataComponentHolder();
    }
}
