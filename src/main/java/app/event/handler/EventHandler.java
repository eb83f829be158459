/*
 * Handles one event given as string pairs and a time; may throw.
 */
package app.event.handler;

import java.util.Map;

public interface EventHandler {
    void handle(Map<String, String> map, long time) throws Exception;
}
