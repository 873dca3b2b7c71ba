package server;

/**
 * Starts the stand-in server on the app's port (the server_url setting, 8090) for a test class;
 * while another test run on this machine holds the port, it waits for it (up to ten minutes).
 */
public final class TestServer {

    private TestServer() {
    }

    public static Server start() throws InterruptedException {
        for (int i = 0; ; i++) {
            try {
                return Server.start(8090);
            } catch (RuntimeException e) {
                if (i >= 600) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }
}
