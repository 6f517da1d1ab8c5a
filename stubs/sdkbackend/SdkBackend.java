/*
 * Stand-in for the SDK's backend (game, login, reg, h5, pay and unifiedorder .aspx), which cannot
 * be had: a small server on loopback that computes each reply from the request, from data.json
 * beside this file (partners, games with their servers, pay types) and from the accounts and
 * orders made while it runs. Refusals use the codes of HttpService's table. It speaks HTTPS with a
 * certificate made by keytool when it starts. The app's URLs stay as they are: useAsProxy() points
 * this JVM's HTTPS at a CONNECT tunnel to the server and has it trust that certificate.
 */
package sdkbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SdkBackend {
	private static final Gson GSON = new GsonBuilder().serializeNulls().create();
	private static final Map<String, String> MESSAGES = Map.of("2", "pid异常", "4", "游戏id异常",
			"5", "游戏服id异常或未到开服时间", "6", "用户id异常", "7", "time参数异常", "8", "订单号已存在",
			"9", "充值金额异常", "10", "请求类型异常", "11", "sign错误", "13", "支付方式异常");
	private static final char[] STORE_PASSWORD = "sdkbackend".toCharArray();
	private final JsonObject data;
	private final HttpsServer server;
	private final SSLContext ssl;
	private final ServerSocket tunnel;
	/** uname to {uid, password} */
	private final Map<String, String[]> accounts = new HashMap<>();
	/** the backend's order id to the pay request that made it */
	private final Map<String, Map<String, String>> orders = new HashMap<>();

	private SdkBackend() throws IOException {
		// The path is resolved against the working directory, so the stub starts only when run
		// from the folder that holds stubs/.
		try (Reader reader = Files.newBufferedReader(Paths.get("stubs/sdkbackend/data.json"))) {
			data = GSON.fromJson(reader, JsonObject.class);
		}
		ssl = sslContext();
		// Unlike the real backend, which the app reaches at the host names in its URLs, this
		// server listens only on a loopback address with a port the system picks, so requests
		// reach it only through the tunnel that useAsProxy points HTTPS at.
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/api/", this::handle);
		server.start();
		tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread acceptor = new Thread(() -> {
			while (!tunnel.isClosed()) {
				try {
					Socket client = tunnel.accept();
					new Thread(() -> tunnel(client)).start();
				} catch (IOException e) {
					// closed by stop()
				}
			}
		}, "sdkbackend-tunnel");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** A key and certificate for the backend's host names, made by the JDK's keytool, that it also trusts. */
	private static SSLContext sslContext() throws IOException {
		Path store = Files.createTempDirectory("sdkbackend").resolve("backend.p12");
		try {
			Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
					"-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", new String(STORE_PASSWORD),
					"-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=sdkbackend",
					"-ext", "SAN=dns:users.gamesdk.example,dns:pay.gamesdk.example").redirectErrorStream(true).start();
			String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			if (keytool.waitFor() != 0) {
				throw new IOException("keytool failed: " + output);
			}
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = Files.newInputStream(store)) {
				keys.load(in, STORE_PASSWORD);
			}
			KeyStore trusted = KeyStore.getInstance("PKCS12");
			trusted.load(null, null);
			trusted.setCertificateEntry("backend", keys.getCertificate("backend"));
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keys, STORE_PASSWORD);
			TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagers.init(trusted);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
			return context;
		} catch (GeneralSecurityException | InterruptedException e) {
			throw new IOException(e);
		} finally {
			Files.deleteIfExists(store);
			Files.delete(store.getParent());
		}
	}

	public static SdkBackend start() throws IOException {
		return new SdkBackend();
	}

	public SdkBackend useAsProxy() {
		System.setProperty("https.proxyHost", tunnel.getInetAddress().getHostAddress());
		System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
		// This replaces the default socket factory for every HttpsURLConnection in the JVM, so
		// later connections trust only the certificate generated at start rather than the usual
		// certificate authorities, and every host they name is answered by this server.
		HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
		return this;
	}

	public void stop() throws IOException {
		tunnel.close();
		server.stop(0);
	}

	/** Answers a CONNECT request, whatever host it names, with a pipe to the server. */
	private void tunnel(Socket client) {
		try (Socket upstream = new Socket(server.getAddress().getAddress(), server.getAddress().getPort()); client) {
			InputStream in = client.getInputStream();
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
				int b = in.read();
				if (b < 0) {
					return;
				}
				head.write(b);
			}
			OutputStream out = client.getOutputStream();
			if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
				out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				return;
			}
			out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
			Thread toServer = new Thread(() -> {
				try {
					in.transferTo(upstream.getOutputStream());
					upstream.shutdownOutput();
				} catch (IOException e) {
					// either side closed
				}
			});
			toServer.start();
			upstream.getInputStream().transferTo(out);
		} catch (IOException e) {
			// either side closed
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> p = params(exchange);
		String path = exchange.getRequestURI().getPath();
		Object reply;
		switch (path.substring(path.lastIndexOf('/') + 1)) {
			case "game.aspx":
				reply = game(p);
				break;
			case "login.aspx":
				reply = login(p);
				break;
			case "reg.aspx":
				reply = reg(p);
				break;
			case "h5.aspx":
				reply = h5(p);
				break;
			case "pay.aspx":
				reply = pay(p);
				break;
			case "unifiedorder.aspx":
				reply = unifiedOrder(p);
				break;
			default:
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
		}
		byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private Object game(Map<String, String> p) {
		String refusal = checkGame(p, true, true);
		if (refusal == null && !timely(p.get("time"))) {
			refusal = "7";
		}
		return refusal != null ? coded(refusal, null) : coded("1", Map.of("gid", p.get("gid"), "sid", p.get("sid")));
	}

	private Object login(Map<String, String> p) {
		String[] account = accounts.get(p.get("uname"));
		String refusal = checkAccountSign(p);
		if (refusal == null && account == null) {
			refusal = "23";
		} else if (refusal == null && !account[1].equals(p.get("password"))) {
			refusal = "26";
		}
		// The token is a fresh random UUID on each login, and no other handler in this stub checks
		// it.
		return refusal != null ? coded(refusal, null)
				: coded("1", Map.of("uid", account[0], "uname", p.get("uname"), "token", UUID.randomUUID().toString()));
	}

	private Object reg(Map<String, String> p) {
		String uname = p.get("uname"), password = p.get("password");
		String refusal = checkAccountSign(p);
		if (refusal == null && !uname.matches("\\w{4,20}")) {
			refusal = "14";
		} else if (refusal == null && password.length() < 6) {
			refusal = "16";
		} else if (refusal == null && accounts.containsKey(uname)) {
			refusal = "15";
		}
		if (refusal != null) {
			return coded(refusal, null);
		}
		// Accounts live only in memory, so each start begins with none and login.aspx refuses
		// every name until reg.aspx has made it; uids count up from 10001 in order of registration
		// within one run.
		String uid = String.valueOf(10001 + accounts.size());
		accounts.put(uname, new String[]{uid, password});
		return coded("1", Map.of("uid", uid, "uname", uname));
	}

	private Object h5(Map<String, String> p) {
		p.put("gid", p.get("game"));
		p.put("sid", p.get("server"));
		Map<String, Object> reply = new LinkedHashMap<>();
		String refusal = checkGame(p, false, "get.game.list".equals(p.get("xykj")));
		if (refusal == null && "get.game.list".equals(p.get("xykj"))) {
			JsonObject game = game(p.get("gid")).deepCopy();
			game.add("server", single(server(game, p.get("sid"))));
			reply.put("ClientData", single(game));
		} else if (refusal == null && "get.gateway.list".equals(p.get("xykj"))) {
			reply.put("ClientData", data.getAsJsonArray("gateways"));
		} else if (refusal == null) {
			refusal = "10";
		}
		reply.put("IsSuccess", refusal == null);
		reply.put("Message", refusal == null ? "" : MESSAGES.get(refusal));
		return reply;
	}

	private Object pay(Map<String, String> p) {
		String[] account = accounts.get(p.get("uname"));
		String refusal = checkGame(p, true, true);
		if (!md5(p.get("uid") + "#" + p.get("gid") + "#" + p.get("sid") + "#" + p.get("pid") + "#" + p.get("time")).equals(p.get("sign"))) {
			refusal = "11";
		} else if (refusal == null && !timely(p.get("time"))) {
			refusal = "7";
		} else if (refusal == null && (account == null || !account[0].equals(p.get("uid")))) {
			refusal = "6";
		} else if (refusal == null && gateway(p.get("paytype")) == null) {
			refusal = "13";
		} else if (refusal == null && !(parseMoney(p.get("money")) >= 1)) {
			refusal = "9";
		} else if (refusal == null && orders.values().stream().anyMatch(o -> o.get("other").equals(p.get("other")))) {
			refusal = "8";
		}
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("IsSuccess", refusal == null);
		reply.put("Message", refusal == null ? "下单成功" : MESSAGES.get(refusal));
		if (refusal == null) {
			// Order ids are numbered in memory from XY100001 and are lost when the stub stops, so
			// unifiedorder.aspx knows only orders made by pay.aspx in the same run.
			String orderId = "XY" + (100001 + orders.size());
			orders.put(orderId, p);
			reply.put("ClientData", orderId);
		}
		return reply;
	}

	private Object unifiedOrder(Map<String, String> p) {
		Map<String, String> order = orders.get(p.get("orderid"));
		if (order == null) {
			return coded("10", null);
		} else if (!gateway(order.get("paytype")).get("methodnumber").getAsString().equals(p.get("paytype"))) {
			return coded("13", null);
		}
		Map<String, Object> reply = coded("1", null);
		reply.put("msg", "out_trade_no=" + p.get("orderid") + "&total_amount=" + order.get("money")
				+ "&subject=" + game(order.get("gid")).get("game_name").getAsString() + "&body=" + order.get("other"));
		return reply;
	}

	/** The refusal code for an unknown partner (when asked), game or (when asked) server, or null. */
	private String checkGame(Map<String, String> p, boolean withPartner, boolean withServer) {
		JsonObject game = game(p.get("gid"));
		if (withPartner && !partner(p)) {
			return "2";
		} else if (game == null) {
			return "4";
		} else if (withServer && server(game, p.get("sid")) == null) {
			return "5";
		}
		return null;
	}

	private String checkAccountSign(Map<String, String> p) {
		if (!partner(p)) {
			return "2";
		} else if (!md5(p.get("pid") + "#" + p.get("uname") + "#" + p.get("password")).equals(p.get("sign"))) {
			return "11";
		}
		return null;
	}

	private boolean partner(Map<String, String> p) {
		return data.getAsJsonArray("partners").contains(GSON.toJsonTree(String.valueOf(p.get("pid"))));
	}

	private JsonObject game(String gid) {
		return find(data.getAsJsonArray("games"), "gid", gid);
	}

	private JsonObject server(JsonObject game, String sid) {
		return find(game.getAsJsonArray("server"), "sid", sid);
	}

	private JsonObject gateway(String methodId) {
		return find(data.getAsJsonArray("gateways"), "method_id", methodId);
	}

	private static JsonObject find(JsonArray array, String key, String value) {
		for (JsonElement element : array) {
			if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonArray single(JsonElement element) {
		JsonArray array = new JsonArray();
		array.add(element);
		return array;
	}

	private static Map<String, Object> coded(String code, Object data) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("code", code);
		reply.put("data", data);
		return reply;
	}

	/** A time stamp in seconds within five minutes of now. */
	private static boolean timely(String time) {
		try {
			return Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(time)) <= 300;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private static double parseMoney(String money) {
		try {
			return Double.parseDouble(money);
		} catch (NumberFormatException | NullPointerException e) {
			return 0;
		}
	}

	private static String md5(String text) {
		try {
			return java.util.HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The query's parameters and, for a multipart/form-data body, its parts. */
	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
				int name = part.indexOf("name=\"");
				int start = part.indexOf("\r\n\r\n");
				if (name >= 0 && start >= 0) {
					params.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(start + 4, part.length() - 2));
				}
			}
		}
		return params;
	}
}
