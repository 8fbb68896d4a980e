/*
 * Stand-in for the game's server, which is not rebuilt here. On 127.0.0.1 it serves the update
 * info (/update) and answers order checks (/check?exorderno=ID) from its own record of orders.
 * It holds no paid order: an order that it does not hold gets C#.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer {
	/** The check's reply for each order it holds, by order id. */
	protected final Map<String, String> orders = new ConcurrentHashMap<String, String>();
	private final HttpServer server;

	public GameServer(final int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/update", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String base = "http://127.0.0.1:" + port + "/";
				reply(exchange, "{\"code\":1,\"url\":\"" + base + "\",\"serverIp\":\"127.0.0.1:" + port
						+ "\",\"resSerivce\":\"" + base + "res/\",\"shareUrl\":\"" + base + "share/\"}");
			}
		});
		server.createContext("/check", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getQuery();
				String order = query != null && query.startsWith("exorderno=") ? query.substring("exorderno=".length()) : "";
				String answer = orders.get(order);
				reply(exchange, answer != null ? answer : "C#" + order);
			}
		});
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}
}
