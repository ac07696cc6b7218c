// Stand-in for the transport runtime's uploader, with its event store and client metrics.
package app.callbacks;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class m_2 {
    public final EventStore c = new EventStore();
    public final ClientMetrics i = new ClientMetrics();

    public static final class EventStore {
        public final Map<TransportContext, List<Object>> events = new HashMap<>();

        /** The pending events of a context. */
        public Iterable<Object> G0(TransportContext context) {
            return events.getOrDefault(context, Collections.emptyList());
        }
    }

    public static final class ClientMetrics {
        public final Map<String, Long> dropped = new HashMap<>();

        /** Resets the metrics. */
        public void b() {
            dropped.clear();
        }
    }
}
