/*
 * getInstance looks up the ConnectivityManager through the application context on every call. It
 * keeps the cached instance only while that instance wraps the same manager object, and builds a
 * new one otherwise. isConnected asks that manager for its active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online. There is one instance per process.
 */
public class NetworkHelper {

	private static NetworkHelper instance;
	private final ConnectivityManager connectivityManager;

	private NetworkHelper(ConnectivityManager connectivityManager) {
		this.connectivityManager = connectivityManager;
	}

	public static synchronized NetworkHelper getInstance(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The application's manager is the same for the whole process; a new one means a new
		// application.
		if (instance == null || instance.connectivityManager != manager) {
			instance = new NetworkHelper(manager);
		}
		return instance;
	}

	public boolean isConnected() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives null and so false; a network that is up but not connected also
		// gives false.
		return networkInfo != null && networkInfo.isConnected();
	}
}
