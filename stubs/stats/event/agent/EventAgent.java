// Stand-in for the analytics SDK's EventAgent (stats.event.agent), a service not rebuilt here: nothing is recorded or sent.
package stats.event.agent;

import java.util.HashMap;

public final class EventAgent {
    private EventAgent() {
    }

    public static void onEvent(String eventId, HashMap<String, String> extraInfo) {
    }
}
