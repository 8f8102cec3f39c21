package c.c.n.n;

/** VPN SDK stand-in: the VPN states. */
public enum db {
    IDLE, CONNECTING_CREDENTIALS, CONNECTING_PERMISSIONS, CONNECTING_VPN, CONNECTED, PAUSED
}
