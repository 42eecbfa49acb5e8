/*
 * A Transport that delivers nothing and records every request in the public sent list, in call
 * order and with duplicates kept.
 */
package channel;

import java.util.ArrayList;
import java.util.List;

public final class DefaultTransport implements Transport {
    public final List<Connection.Request> sent = new ArrayList<>();

    @Override
    public void send(Connection.Request request) {
        sent.add(request);
    }
}
