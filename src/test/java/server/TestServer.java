package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the stand-in server for a test on the port of the app's one address setting (server_url in
 * src/main/res/values/settings.xml); while another run on this machine holds the port, it waits.
 */
public final class TestServer {

    private TestServer() {
    }

    /** The port of the server_url setting. */
    public static int port() {
        try {
            String settings = new String(Files.readAllBytes(Paths.get("src/main/res/values/settings.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"server_url\"[^>]*>http://127\\.0\\.0\\.1:(\\d+)/").matcher(settings);
            if (!m.find()) {
                throw new IllegalStateException("no server_url setting on this machine");
            }
            return Integer.parseInt(m.group(1));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Server start() {
        int port = port();
        for (int i = 0; ; i++) {
            try {
                return Server.start(port);
            } catch (RuntimeException busy) {
                if (i >= 600) {
                    throw busy;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
