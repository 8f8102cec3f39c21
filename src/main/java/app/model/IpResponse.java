package app.model;

/**
 * The IP service's answer: this device's public address.
 */
public class IpResponse {
    /**
     * Filled by Gson from the JSON field named ip.
     */
    public String ip;

    public String getIp() {
        return ip;
    }
}
