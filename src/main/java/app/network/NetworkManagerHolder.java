package app.network;

import android.net.ConnectivityManager;

public final class NetworkManagerHolder {
    public static ConnectivityManager connectivityManager;
}
