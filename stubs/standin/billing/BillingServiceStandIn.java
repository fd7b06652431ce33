/*
 * STAND-IN: the billing service that metered keys are checked against is outside code and is not
 * rebuilt here. This is a plain stand-in for it, on this machine only: an HTTP server on the
 * loopback address that refuses every request (403), so no metered key is ever accepted.
 * Point the library at it with the system property drawing.billing.url = getUrl().
 */
package standin.billing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A billing service stand-in that always refuses.
 */
public final class BillingServiceStandIn implements AutoCloseable {

    private final HttpServer server;

    private final AtomicInteger requests = new AtomicInteger();

    /**
     * Starts the stand-in on a free port of the loopback address.
     */
    public BillingServiceStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                in.readAllBytes();
            }
            requests.incrementAndGet();
            byte[] body = "refused".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(403, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /**
     * The base address to give the library as drawing.billing.url.
     */
    public String getUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    /**
     * How many requests it has refused.
     */
    public int getRequestCount() {
        return requests.get();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
