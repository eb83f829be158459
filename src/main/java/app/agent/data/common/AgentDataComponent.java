/*
 * Contract exposing the shared Retrofit, which DaggerTraceComponent reads through its
 * RetrofitProvider; HOLDER is a stateless singleton.
 */
package app.agent.data.common;

import retrofit2.Retrofit;
public interface AgentDataComponent {
    AgentDataComponentHolder HOLDER = AgentDataComponentHolder.INSTANCE;

    Retrofit getRetrofit();
    final class AgentDataComponentHolder {
        public static final AgentDataComponentHolder INSTANCE = new AgentDataComponentHolder();
    }
}
