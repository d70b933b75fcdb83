package app.network;

public enum NetworkState {
    Available, Unavailable, Losing, Lost
}
