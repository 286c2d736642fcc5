/*
 * Starts the app on a random port and connects this class as a WebSocket client for user u1. It
 * then checks that an HTTP push reaches that client and that two pages return the expected
 * content.
 */
package fun.taltefen.socket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.websocket.ClientEndpoint;
import jakarta.websocket.ContainerProvider;
import jakarta.websocket.OnMessage;

import java.net.URI;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@ClientEndpoint
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SocketControllerTest {

    /**
     * The first message received completes this future; later messages are ignored.
     */
    final CompletableFuture<String> received = new CompletableFuture<>();

    @Autowired
    TestRestTemplate rest;

    @OnMessage
    public void onMessage(String message) {
        received.complete(message);
    }

    @Test
    void jobsAnswer() throws Exception {
        // Replacing http with ws turns the server's root URI into a WebSocket URL; connecting
        // first gives u1 a session before the push.
        ContainerProvider.getWebSocketContainer().connectToServer(this, URI.create(rest.getRootUri().replace("http", "ws") + "/webSocket/u1"));
        assertEquals("{\"code\":200,\"msg\":\"success\",\"data\":\"MSG SEND SUCCESS\"}", rest.getForObject("/webSocket/push/u1?message=你好", String.class));
        // Waits at most five seconds for the pushed text, and a timeout fails the test.
        assertEquals("你好", received.get(5, TimeUnit.SECONDS));
        assertTrue(rest.getForObject("/webSocket/index", String.class).contains("请求成功"));
        assertTrue(rest.getForObject("/webSocket/page", String.class).contains("new WebSocket"));
    }
}
