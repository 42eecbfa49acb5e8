/*
 * Holds the Transport a connection sends through. The inner Request type is bound to a connection
 * instance, and the static Starter keeps an explicit back-reference to one in this$0.
 */
package channel;

public final class Connection {
    public final Transport transport;

    public Connection(Transport transport) {
        this.transport = transport;
    }

    public final class Request {
    }

    public static final class Starter {
        public final Connection this$0;

        public Starter(Connection connection) {
            this.this$0 = connection;
        }
    }
}
