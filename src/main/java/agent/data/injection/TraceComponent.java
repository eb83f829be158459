/*
 * Contract for obtaining a TraceApi; HOLDER exposes one TraceComponentHolder, which holds no
 * state.
 */
package agent.data.injection;

public interface TraceComponent {
    TraceComponentHolder HOLDER = TraceComponentHolder.INSTANCE;
    TraceApi getTraceApi();


    final class TraceComponentHolder {
        public static final TraceComponent.TraceComponentHolder INSTANCE = new TraceComponentHolder();
    }
}
