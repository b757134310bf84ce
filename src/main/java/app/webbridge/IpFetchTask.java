package app.webbridge;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import net.cydafen.gnetcctvsecond.MainActivity;

/**
 * Fetches the device's public IP address as plain text off the main thread and stores it under
 * "ip_address". Both modes fetch the same way; only the non-zero mode logs the result.
 * The service is the URL stored under "ip_service_url" in the "gnet" preferences, by default the
 * public one.
 */
public final class IpFetchTask extends AsyncTask {
    public final int mode;

    public IpFetchTask(int i) {
        this.mode = i;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                String str;
                try {
                    URL url = new URL(MainActivity.prefs.getString("ip_service_url", "https://api.ipify.org"));
                    // Closing the scanner closes the connection's stream too
                    try (Scanner scanner = new Scanner(FirebasePerfUrlConnection.openStream(url), "UTF-8")) {
                        // "\\A" makes the scanner return the whole response as one token
                        str = scanner.useDelimiter("\\A").next();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On any I/O failure the empty string is returned, and it is still saved over
                    // the previously stored address.
                    str = "";
                }
                return str;
            default:
                String str3;
                try {
                    URL url2 = new URL(MainActivity.prefs.getString("ip_service_url", "https://api.ipify.org"));
                    try (Scanner scanner2 = new Scanner(FirebasePerfUrlConnection.openStream(url2), "UTF-8")) {
                        str3 = scanner2.useDelimiter("\\A").next();
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                    str3 = "";
                }
                return str3;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                super.onPostExecute(str);
                SharedPreferences.Editor edit = MainActivity.prefs.edit();
                edit.putString("ip_address", str);
                edit.apply();
                return;
            default:
                String str2 = (String) obj;
                super.onPostExecute(str2);
                SharedPreferences.Editor edit2 = MainActivity.prefs.edit();
                edit2.putString("ip_address", str2);
                edit2.apply();
                // Logged at error level, so it shows even when lower log levels are filtered.
                Log.e("FIRST GET IP", str2);
                return;
        }
    }
}
