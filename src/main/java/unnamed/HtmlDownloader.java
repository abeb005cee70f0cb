/*
 * Loads a page from the app wall server into a WebView without blocking the main thread. getUrl
 * builds the address from a key, and a DownloadTask executed with that address reads the whole
 * response body in the background. onPostExecute, back on the main thread, hands the text to the
 * WebView the task was built with.
 */
package unnamed;

import android.os.AsyncTask;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the app wall pages from the app wall server and shows them in a WebView.
 */
public class HtmlDownloader {

	/**
	 * The server's base address is the system property appwall.url, which the tests point at a
	 * server on this machine.
	 */
	public static String getUrl(String key) {
		return System.getProperty("appwall.url", "http://localhost:8080/") + key;
	}

	/**
	 * Fetches the page in the background and loads it into the WebView on the main thread. When
	 * the server cannot be reached, the WebView is left as it is.
	 */
	public static class DownloadTask extends AsyncTask<String, Void, String> {

		WebView webView;
		String url;

		public DownloadTask(WebView webView) {
			this.webView = webView;
		}

		@Override
		protected String doInBackground(String... urls) {
			// Kept for onPostExecute, which passes it as the base URL so that relative links in
			// the page resolve against it.
			url = urls[0];
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				try {
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream html = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;) {
						html.write(buffer, 0, n);
					}
					in.close();
					return html.toString("UTF-8");
				} finally {
					connection.disconnect();
				}
			} catch (IOException e) {
				// Any IOException, including the one getInputStream throws for an error status,
				// becomes null.
				return null;
			}
		}

		@Override
		protected void onPostExecute(String html) {
			if (html != null) {
				webView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", null);
			}
		}
	}
}
