/*
 * Boots the Spring application and exposes a bean that lets the container pick up standard
 * WebSocket endpoints.
 */
package fun.taltefen.socket;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.socket.server.standard.ServerEndpointExporter;

@SpringBootApplication
public class SocketConfig {

    public static void main(String[] args) {
        SpringApplication.run(SocketConfig.class, args);
    }

    @Bean
    public ServerEndpointExporter serverEndpointExporter() {
        // Without this exporter, classes annotated with @ServerEndpoint are not registered when
        // running in the embedded server.
        return new ServerEndpointExporter();
    }
}
