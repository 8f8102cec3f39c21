package app.listeners;

import android.util.Log;

import app.model.IpResponse;

import com.SyroRa.APPS.R;
import com.SyroRa.APPS.activities.UIActivity;

/**
 * Shows the IP from the response in server_ip, or the default text when there is no response body.
 */
public class ServerIpCallback implements h.d_2<IpResponse> {
    public final UIActivity activity;

    public ServerIpCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.b_2<IpResponse> call, h.K<IpResponse> response) {
        // Either a null response or a null body falls back to the default text.
        if (response != null && response.a() != null) {
            Log.e(UIActivity.TAG, "onResponse: " + response.a().getIp());
            activity.server_ip.setText(response.a().getIp());
        } else {
            activity.server_ip.setText(R.string.default_server_ip_text);
        }
    }

    @Override
    public void a(h.b_2<IpResponse> call, Throwable t) {
        // On a failed call the label is reset, so a stale IP is not left on screen.
        activity.server_ip.setText(R.string.default_server_ip_text);
    }
}
