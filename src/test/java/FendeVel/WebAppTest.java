/*
 * Runs the web application of src/main/webapp in an embedded Jetty server and talks to its
 * IDServletCOM over HTTP. One test checks that starting and stopping the server also starts and
 * stops the connection pool and the session manager. The other checks three things: a COM command
 * reaches CommandsHandler, an error drops the session, and a wrong password is refused.
 */
package FendeVel;

import com.progamma.is.WebEntryPoint;

import org.eclipse.jetty.ee10.webapp.WebAppContext;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

/** Start, stop and COM request of the web application of src/main/webapp in a real servlet container, on a free loopback port.*/
class WebAppTest {
	/**
	 * Port 0 lets the system pick a free port; get reads it back from the first connector.
	 */
	Server server = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
	HttpClient client = HttpClient.newHttpClient();

	void start() throws Exception {
		WebAppContext context = new WebAppContext();
		context.setContextPath("/");
		context.setBaseResourceAsString("src/main/webapp");
		// Parent-first loading makes the webapp use the test's own classes, so the static
		// WebEntryPoint.Pool and SSManager it starts are the ones the test inspects.
		context.setParentLoaderPriority(true);
		server.setHandler(context);
		server.start();
	}

	HttpResponse<String> get(String query, String cookie) throws Exception {
		int port = ((ServerConnector)server.getConnectors()[0]).getLocalPort();
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/IDServletCOM?" + query));
		if (cookie != null) b.header("Cookie", cookie);
		return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
	}

	@Test
	void theListenerStartsAndStopsThePoolAndTheSessions() throws Exception {
		start();
		assertTrue(WebEntryPoint.Pool.Running);
		assertFalse(WebEntryPoint.SSManager.Terminated);
		server.stop();
		assertFalse(WebEntryPoint.Pool.Running);
		assertTrue(WebEntryPoint.SSManager.Terminated);
	}

	@Test
	void aComRequestReachesCommandsHandlerAndItsSessionIsDropped() throws Exception {
		start();
		try {
			HttpResponse<String> bad = get("CMD=ORGCHART_COM&content=" + URLEncoder.encode("{\"id\": 1, \"message\"", StandardCharsets.UTF_8), null);
			assertEquals(200, bad.statusCode());
			// An error still answers 200, with the body "ERROR " followed by the logged message.
			assertTrue(bad.body().startsWith("ERROR CommandsHandler.handleCommand: org.json.JSONException"), bad.body());

			// Keeps only the name=value part of the session cookie to send back.
			String cookie = bad.headers().firstValue("Set-Cookie").orElseThrow().split(";")[0];
			HttpResponse<String> next = get("CMD=ORGCHART_COM&content=" + URLEncoder.encode("{\"id\": 1, \"message\": \"NodeClick\", \"content\": {\"id\": 2}}", StandardCharsets.UTF_8), cookie);
			assertEquals("", next.body());
			// A fresh cookie on the next request shows the session that had the error was dropped,
			// not reused.
			assertNotEquals(cookie, next.headers().firstValue("Set-Cookie").orElseThrow().split(";")[0]);

			assertEquals(403, get("PWD=wrong", null).statusCode());
		} finally {
			// Stopping in finally keeps a failed assertion from leaving the server running.
			server.stop();
		}
	}
}
