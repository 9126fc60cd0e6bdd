/*
 * Runs one HTTP server per test JVM that answers every path from files under stubs/server. In JSON
 * documents it rewrites the fixed address to the server's actual port, so addresses inside the
 * config point back to this server. Tests obtain the server through get(), can replace a path's
 * reply through override(), and must call reset() to drop their replacements, because every test
 * using the singleton shares the overrides map. configWithout builds a config body meant to be
 * passed to override.
 */
package com.cyterix.seventen.videocallingtalks;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The config stand-in server for tests: serves the static documents of stubs/server on 127.0.0.1
 * at a free port, with the documents' own address (127.0.0.1:8321) replaced by the real one. A
 * test may replace a document's body, or make a path answer 500.
 */
public final class ConfigServer {
    private static final String DOCUMENT_ADDRESS = "127.0.0.1:8321";
    private static ConfigServer instance;

    private final HttpServer server;
    /**
     * A concurrent map, because the handler reads it on the server's dispatcher thread while tests
     * write it on the test thread.
     */
    private final Map<String, String> overrides = new ConcurrentHashMap<>();

    private ConfigServer() throws IOException {
        // Port 0 lets the OS choose a free port; the second 0 leaves the backlog at the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            int status = 200;
            String override = overrides.get(path);
            // The request path is joined under stubs/server and normalized, so /config.json maps
            // to stubs/server/config.json.
            Path file = Paths.get("stubs/server", path).normalize();
            if (override != null) {
                body = override.getBytes(StandardCharsets.UTF_8);
                // An empty override means failure: status 500 with no body.
                status = override.isEmpty() ? 500 : 200;
            } else if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                // Only JSON files are rewritten; other files, such as thumbnail images, are sent
                // byte for byte.
                if (path.endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8)
                            .replace(DOCUMENT_ADDRESS, address()).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                body = new byte[0];
                status = 404;
            }
            // A length of -1 tells HttpServer that no body follows, which is how the empty 404 and
            // 500 replies are sent; closing the stream then ends the exchange.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The one server of this test JVM, started on first use. */
    public static synchronized ConfigServer get() {
        // The method is synchronized, so the check and the creation happen once; the constructor
        // starts the server, so the first call binds the port.
        if (instance == null) {
            try {
                instance = new ConfigServer();
            } catch (IOException e) {
                // A bind failure is rethrown unchecked, so callers need not handle IOException.
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String address() {
        // Reads the bound port from the running server, so the value is known only after the
        // constructor has started it.
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://" + address() + path;
    }

    /** Serves body at path instead of the file; an empty body makes the path answer 500. */
    public void override(String path, String body) {
        overrides.put(path, body);
    }

    /** The served config with one key removed. */
    public String configWithout(String key) throws IOException {
        String config = new String(Files.readAllBytes(Paths.get("stubs/server/config.json")), StandardCharsets.UTF_8);
        // Removes one "key": "value" line together with the newline and indentation before it and
        // an optional trailing comma; the value must be a quoted string with no quote inside, and
        // the key goes into the pattern as regex text.
        return config.replaceAll("\\n\\s*\"" + key + "\": \"[^\"]*\",?", "");
    }

    public void reset() {
        // Clears only the overrides; the server and its port stay for the rest of the JVM.
        overrides.clear();
    }
}
