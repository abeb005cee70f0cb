/*
 * Runs the app wall screens against an HTTP server on this machine that answers each request with
 * the file at the same path under stubs/appwall, and points HtmlDownloader at it through
 * appwall.url. A paused executor holds every background task until the test calls runAll, so a
 * test decides when downloads happen. wall builds a screen, runs its download, drains the main
 * looper so that onPostExecute runs, and returns the WebView's last page load.
 */
package com.cyvevel.cricket.game.freedownload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

/** The app wall pages, served by the stand-in server in stubs/appwall on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AppWallTest {

	HttpServer server;
	PausedExecutorService executor = new PausedExecutorService();

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back into the property below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] page = Files.readAllBytes(Paths.get("stubs/appwall", exchange.getRequestURI().getPath()));
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		System.setProperty("appwall.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		// Set before any screen is built, so that every DownloadTask lands in this executor.
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	@After
	public void stopServer() {
		server.stop(0);
		System.clearProperty("appwall.url");
	}

	LoadDataWithBaseURL wall(Class<? extends Activity> screen) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		// The order matters: runAll performs the fetch and queues its result on the main looper,
		// and only idle then delivers onPostExecute.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
	}

	@Test
	public void onlineScreensShowTheirPages() {
		LoadDataWithBaseURL start = wall(DynamicAppWall.class);
		assertTrue(start.data.contains("More games"));
		assertTrue(start.baseUrl.endsWith("/htmlstartappwall"));
		assertTrue(wall(Exit.class).data.contains("Before you go"));
	}

	@Test
	public void offlineHidesTheWallAndFetchesNothing() {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		DynamicAppWall activity = Robolectric.buildActivity(DynamicAppWall.class).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.linearLayout1).getVisibility());
		assertEquals(View.GONE, activity.webView.getVisibility());
		// An empty queue shows that an offline screen never started a download.
		assertFalse(executor.hasQueuedTasks());
	}

	@Test
	public void serverDownLeavesTheWallEmpty() {
		server.stop(0);
		// With the server gone the fetch fails, the task returns null, and the WebView is never
		// loaded, so there is no last load.
		assertNull(wall(DynamicAppWall.class));
	}
}
