// A small stand-in for the game's web servers, used by the tests: it answers HTTP on port 80
// and HTTPS on port 443 of the loopback address from plain files under <stub.data>/<host><path>
// (a folder answers from its "index" file).
package stub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves GET, HEAD and POST, one request per connection, and records every request it receives.
 */
public final class StubServer {
	private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());
	private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
	private static boolean started;
	/** While true the server is as good as stopped: each connection is closed unanswered. */
	public static volatile boolean down;

	private StubServer() {
	}

	/** The requests received so far, each "METHOD host pathWithQuery" plus " " + body when one was sent. */
	public static List<String> requests() {
		return REQUESTS;
	}

	/** Opens both ports once; later calls do nothing. */
	public static synchronized void start() {
		if (started) {
			return;
		}
		try {
			InetAddress loopback = InetAddress.getLoopbackAddress();
			ServerSocket http = new ServerSocket(80, 50, loopback);
			char[] password = "changeit".toCharArray();
			KeyStore keyStore = KeyStore.getInstance("JKS");
			try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
				keyStore.load(in, password);
			}
			KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keys.init(keyStore, password);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keys.getKeyManagers(), null, null);
			ServerSocket https = context.getServerSocketFactory().createServerSocket(443, 50, loopback);
			daemon(() -> accept(http));
			daemon(() -> accept(https));
		} catch (Exception e) {
			throw new IllegalStateException("stub server cannot start", e);
		}
		started = true;
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task, "StubServer");
		thread.setDaemon(true);
		thread.start();
	}

	private static void accept(ServerSocket server) {
		while (true) {
			try {
				Socket socket = server.accept();
				daemon(() -> serve(socket));
			} catch (IOException e) {
				// a failed accept or handshake drops only that connection
			}
		}
	}

	private static void serve(Socket socket) {
		try (Socket s = socket) {
			if (down) {
				return;
			}
			InputStream in = s.getInputStream();
			String[] requestLine = readLine(in).split(" ");
			if (requestLine[0].isEmpty()) {
				return;
			}
			String method = requestLine[0];
			String target = requestLine.length > 1 ? requestLine[1] : "/";
			String host = "";
			String range = null;
			int length = 0;
			for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
				int colon = line.indexOf(':');
				String name = colon < 0 ? line : line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
				String value = colon < 0 ? "" : line.substring(colon + 1).trim();
				if (name.equals("host")) {
					host = value.replaceFirst(":\\d+$", "");
				} else if (name.equals("content-length")) {
					length = Integer.parseInt(value);
				} else if (name.equals("range")) {
					range = value;
				}
			}
			// Only a body announced by Content-Length is read. A chunked request body is left
			// unread, unlike a standard HTTP server.
			byte[] body = in.readNBytes(length);
			REQUESTS.add(method + " " + host + " " + target
					+ (body.length > 0 ? " " + new String(body, StandardCharsets.UTF_8) : ""));

			int query = target.indexOf('?');
			String path = query < 0 ? target : target.substring(0, query);
			File file = new File(System.getProperty("stub.data", "stubs/data"), host + path);
			if (file.isDirectory()) {
				file = new File(file, "index");
			}
			if (!file.isFile()) {
				// a host's "default" file answers every path it has no file for
				file = new File(System.getProperty("stub.data", "stubs/data"), host + "/default");
			}
			// Every answer ends with Connection: close and the socket is closed, so no connection
			// carries a second request.
			OutputStream out = s.getOutputStream();
			if (!file.isFile()) {
				answer(out, method, "404 Not Found", "text/plain", "not found".getBytes(StandardCharsets.UTF_8), "");
				return;
			}
			byte[] data = Files.readAllBytes(file.toPath());
			// Only one range of the form first-last or first- is honoured. A suffix range such as
			// bytes=-500, several ranges, or a start at or past the file's end all get the whole
			// file with 200, where a standard HTTP server answers a start past the end with 416.
			Matcher m = range == null ? null : RANGE.matcher(range);
			if (m != null && m.matches() && Long.parseLong(m.group(1)) < data.length) {
				int from = Integer.parseInt(m.group(1));
				int to = m.group(2).isEmpty() ? data.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), data.length - 1);
				byte[] slice = new byte[Math.max(0, to - from + 1)];
				System.arraycopy(data, from, slice, 0, slice.length);
				answer(out, method, "206 Partial Content", type(path), slice,
						"Content-Range: bytes " + from + "-" + to + "/" + data.length + "\r\n");
			} else {
				answer(out, method, "200 OK", type(path), data, "");
			}
		} catch (IOException | RuntimeException e) {
			// a broken request gets no answer
		}
	}

	private static void answer(OutputStream out, String method, String status, String type, byte[] body,
			String extra) throws IOException {
		String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
				+ "\r\n" + extra + "Connection: close\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.ISO_8859_1));
		if (!method.equals("HEAD")) {
			out.write(body);
		}
		out.flush();
	}

	private static String type(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
		if (name.endsWith(".html") || name.endsWith(".htm")) {
			return "text/html";
		} else if (name.endsWith(".png")) {
			return "image/png";
		} else if (name.endsWith(".json")) {
			return "application/json";
		}
		return name.matches("[^.]*|.*\\.(txt|js|css|xml)") ? "text/plain" : "application/octet-stream";
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
			if (b != '\r') {
				line.write(b);
			}
		}
		return line.toString(StandardCharsets.ISO_8859_1);
	}
}
