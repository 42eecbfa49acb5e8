/*
 * Declares the one operation a transport offers, sending a Connection.Request.
 */
package channel;

public interface Transport {
    void send(Connection.Request request);
}
