package app.vpn.core;

import app.model.IpResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Asks the IP service for this device's address; the base URL is the ip_service_url setting.
 */
public interface IpService {
    /**
     * Resolved against the base URL, which Retrofit requires to end in a slash.
     */
    @GET("?format=json")
    Call<IpResponse> getIp();
}
