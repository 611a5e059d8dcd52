/*
 * Starts stubs/server/ApiServer.java as a child Java process on a free port. Its first output line
 * gives the base URL; a daemon thread then copies every later line into log until the process
 * ends. close destroys the process.
 */
package cn.pelnevik.www.covermedia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Runs the stand-in API server (stubs/server/ApiServer.java) in a child process on a free port. */
public final class StandInServer implements AutoCloseable {
    /**
     * The third space-separated word of the first line: "ApiServer on X …" gives X.
     */
    public final String baseUrl;
    /** What the server printed: one line per request it answered. */
    public final java.util.List<String> log = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    private final Process process;

    private StandInServer(Process process, String baseUrl) {
        this.process = process;
        this.baseUrl = baseUrl;
    }

    public static StandInServer start(String dataFile) throws IOException {
        String java = System.getProperty("java.home") + "/bin/java";
        // Port "0" lets the server take a free port. Merging stderr lets a start-up error show in
        // the exception message below and its later output reach log.
        Process p = new ProcessBuilder(java, "stubs/server/ApiServer.java", "0", dataFile)
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        // Blocks until the server prints its first line, or returns null if it exits first.
        String first = out.readLine();
        if (first == null || !first.startsWith("ApiServer on ")) {
            p.destroy();
            throw new IOException("stand-in server did not start: " + first);
        }
        StandInServer server = new StandInServer(p, first.split(" ")[2]);
        // Reading every line keeps the server's output pipe from filling up, which could otherwise
        // block the server's writes.
        Thread drain = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    server.log.add(line);
                }
            } catch (IOException ignored) {
                // the process ended
            }
        });
        // As a daemon, the thread does not keep the JVM alive after the tests end.
        drain.setDaemon(true);
        drain.start();
        return server;
    }

    @Override
    public void close() {
        process.destroy();
    }
}
