/*
 * Probes one URL over HTTP and emits true only when the response code equals the expected status.
 * Every IOException, including a timeout or a malformed URL, becomes false rather than an error.
 */
package network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Checks that the internet is reachable: a request to the probe URL must answer the expected HTTP
 * status (204 when no captive portal stands in the way). Emits whether it did; a request that
 * fails counts as no connectivity.
 */
public final class ConnectivitySource implements SingleOnSubscribe<Boolean> {
    /**
     * Applied to connect and to read separately, so each phase may take up to 2000 ms.
     */
    private static final int TIMEOUT_MS = 2000;

    private final String url;
    private final int expectedStatus;

    public ConnectivitySource(String url, int expectedStatus) {
        this.url = url;
        this.expectedStatus = expectedStatus;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            // getResponseCode sends the request and waits for the reply; for example, a 200 when
            // 204 is expected emits false.
            emitter.onSuccess(connection.getResponseCode() == expectedStatus);
        } catch (IOException e) {
            emitter.onSuccess(false);
        } finally {
            // Runs after success and failure alike, releasing the connection once the code has
            // been read or the request has failed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
