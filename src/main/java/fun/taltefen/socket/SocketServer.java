/*
 * Keeps one open WebSocket session per user ID taken from the connection path, and lets other code
 * push text to that user through the static sendInfo.
 */
package fun.taltefen.socket;

import jakarta.websocket.OnClose;
import jakarta.websocket.OnOpen;
import jakarta.websocket.Session;
import jakarta.websocket.server.PathParam;
import jakarta.websocket.server.ServerEndpoint;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

@ServerEndpoint("/webSocket/{userId}")
@Component
public class SocketServer {

    /**
     * Static, so every endpoint instance shares it; reconnecting with the same ID replaces the
     * earlier session.
     */
    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();

    @OnOpen
    public void onOpen(Session session, @PathParam("userId") String userId) {
        SESSIONS.put(userId, session);
    }

    @OnClose
    public void onClose(Session session, @PathParam("userId") String userId) {
        // The two-argument remove drops the entry only if it still maps to this session, so
        // closing an older connection keeps a newer one.
        SESSIONS.remove(userId, session);
    }

    public static void sendInfo(String message, String toUserId) throws IOException {
        Session session = SESSIONS.get(toUserId);
        // Messages to unknown or closed users are dropped silently.
        if (session != null) {
            session.getBasicRemote().sendText(message);
        }
    }
}
