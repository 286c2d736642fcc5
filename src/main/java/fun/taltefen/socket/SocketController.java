/*
 * Serves HTTP routes under /webSocket: one returns a fixed success result, one returns the
 * Socket.html classpath file as text, and one forwards a message to a single user through
 * SocketServer.sendInfo.
 */
package fun.taltefen.socket;

import fun.taltefen.common.entity.Result;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/webSocket")
@RestController
public class SocketController {

    @GetMapping("/index")
    public Result<?> index() {
        return Result.success("请求成功");
    }

    @GetMapping("/page")
    public ResponseEntity<String> page() {
        try {
            // 读取HTML文件
            Resource resource = new ClassPathResource("Socket.html");
            // Reads the whole file as UTF-8; a missing file raises IOException, which the catch
            // turns into a 500 with a plain message.
            String content = resource.getContentAsString(StandardCharsets.UTF_8);

            // 返回HTML内容作为HTTP响应
            return ResponseEntity.ok().body(content);
        } catch (IOException e) {
            // 错误处理
            return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body("Error retrieving HTML content");
        }
    }


    /**
     * With no method set, any HTTP verb matches; message binds from a request parameter, and an
     * IOException from sendInfo propagates to the caller.
     */
    @RequestMapping("/push/{toUserId}")
    public Result<String> pushToWeb(String message, @PathVariable String toUserId) throws IOException {
        SocketServer.sendInfo(message, toUserId);
        return Result.success("MSG SEND SUCCESS");
    }


}
