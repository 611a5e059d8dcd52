package cn.pelnevik.www.covermedia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Runs the stand-in API server (stubs/server/ApiServer.java) in a child process on a free port. */
public final class StandInServer implements AutoCloseable {
    public final String baseUrl;
    private final Process process;

    private StandInServer(Process process, String baseUrl) {
        this.process = process;
        this.baseUrl = baseUrl;
    }

    public static StandInServer start(String dataFile) throws IOException {
        String java = System.getProperty("java.home") + "/bin/java";
        Process p = new ProcessBuilder(java, "stubs/server/ApiServer.java", "0", dataFile)
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        String first = out.readLine();
        if (first == null || !first.startsWith("ApiServer on ")) {
            p.destroy();
            throw new IOException("stand-in server did not start: " + first);
        }
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) {
                    // the server's log is not needed
                }
            } catch (IOException ignored) {
                // the process ended
            }
        });
        drain.setDaemon(true);
        drain.start();
        return new StandInServer(p, first.split(" ")[2]);
    }

    @Override
    public void close() {
        process.destroy();
    }
}
