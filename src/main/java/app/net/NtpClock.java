/*
 * Keeps a process-wide clock corrected by a network time server. getInstance creates the one
 * instance on first call, with a fixed server and a 3000 ms timeout, keeps the latest non-null
 * Context and starts one background refresh. forceRefresh checks connectivity, queries the server
 * through NtpClient and on success stores the server time together with the elapsed-realtime
 * reading it belongs to. currentTimeMillis adds the time elapsed since that reading, or falls back
 * to the system clock until a sync succeeds.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.text.TextUtils;

import ne.Logger;

public class NtpClock  {

    private final long timeoutMillis;


    /**
     * False until a refresh succeeds, and not cleared afterwards.
     */
    private boolean synced;
    private long cachedNtpTime;
    /**
     * Must share the time base of SystemClock.elapsedRealtime(), since elapsedSinceSync subtracts
     * it from that clock.
     */
    private long elapsedRealtimeAtSync;

    private long halfRoundTripDelay;

    // Default time server.
    private final String serverName;

    /**
     * Read by forceRefresh for the connectivity check; if it is still null there, hasNetwork
     * throws inside the try and the refresh returns false.
     */
    private Context context;

    private static NtpClock instance;

    private static final Logger logger = new Logger(NtpClock.class.getSimpleName());

    private NtpClock(String serverName, long timeoutMillis) {
        logger.logDebug("Creating NtpTrustedTime using " + serverName);
        this.serverName = serverName;
        this.timeoutMillis = timeoutMillis;
    }

    private void refreshInBackground() {
        logger.logDebug("firstConnectToServer");
        new Thread(new Runnable() {
            @Override
            public void run() {
                forceRefresh();
            }
        }).start();
    }


    public synchronized static NtpClock getInstance(Context context) {
        boolean createdNewInstance = false;
        if (instance == null) {
            instance = new NtpClock("time.google.com", 3000);
            createdNewInstance = true;
        }
        // The context is stored before the refresh thread starts, so the first refresh sees it.
        if (context != null) {
            instance.context = context;
        }
        if (createdNewInstance) {
            instance.refreshInBackground();
        }
        return instance;
    }


    /**
     * Only Wi-Fi, cellular or VPN transport on the active network counts; any other transport,
     * missing capabilities or no ConnectivityManager gives false.
     */
    private static boolean hasNetwork(Context context) {
        boolean haveConnectedWifi = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());

            if (nc != null) {
                haveConnectedWifi = nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }


        }
        return haveConnectedWifi;
    }

    public synchronized long currentTimeMillis() {

        if (!synced) {
            logger.logDebug("Error: get currentTimeMillis()");
            return System.currentTimeMillis();
        }

        // Example: NTP time 1,000,000 ms synced at elapsed 500 ms and read at elapsed 2,500 ms
        // gives 1,002,000.
        long result = cachedNtpTime + elapsedSinceSync();

        return result;
    }

    /**
     * Not synchronized, so the network wait holds no lock; only the field update below takes the
     * monitor.
     */
    public boolean forceRefresh() {

        logger.logDebug("forceRefresh.....");

        if (TextUtils.isEmpty(serverName)) {
            return false;
        }

        try {
            if (!hasNetwork(context)) {
                logger.logDebug("forceRefresh: no connectivity");
                return false;
            }

            NtpClient client = new NtpClient();

            if (client.requestTime(serverName, (int) timeoutMillis)) {
                // The fields change together under the monitor so currentTimeMillis never mixes an
                // old server time with a new reading.
                synchronized (this) {
                    cachedNtpTime = client.getNtpTime();
                    elapsedRealtimeAtSync = client.getElapsedRealtime();
                    halfRoundTripDelay = client.getRoundTripDelay() / 2;
                    synced = true;
                }
                return true;
            }

        } catch (Exception e) {
            logger.logError("Error forceRefresh", e);
        }
        return false;
    }

    public synchronized long elapsedSinceSync() {
        long elapsed = 0;
        // Zero before the first sync.
        if (synced) {
            elapsed = SystemClock.elapsedRealtime() - elapsedRealtimeAtSync;
        }
        return elapsed;
    }


}
