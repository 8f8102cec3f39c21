/*
 * Retrofit callback that writes the IP from an IpResponse into UIActivity's server_ip view. It
 * falls back to the default_server_ip_text string when the body is missing or the request fails.
 */
package app.listeners;

import android.util.Log;

import app.model.IpResponse;

import com.SyroRa.APPS.R;
import com.SyroRa.APPS.activities.UIActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerIpCallback implements Callback<IpResponse> {
    public final UIActivity activity;

    public ServerIpCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<IpResponse> call, Response<IpResponse> response) {
        // Retrofit returns a null body for non-2xx responses, so those also show the default text
        // rather than an IP.
        if (response != null && response.body() != null) {
            Log.e(UIActivity.TAG, "onResponse: " + response.body().getIp());
            activity.server_ip.setText(response.body().getIp());
        } else {
            activity.server_ip.setText(R.string.default_server_ip_text);
        }
    }

    @Override
    public void onFailure(Call<IpResponse> call, Throwable t) {
        activity.server_ip.setText(R.string.default_server_ip_text);
    }
}
