package http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Logs the outcome of a report and closes its answer; nothing goes back to the caller.
 */
public final class ReportCallback implements Callback {
    public final int kind;

    public ReportCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("ReportCallback", "report failed", e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // try-with-resources closes the response and releases its connection, whatever the status
        // code. The body is never read.
        try (Response r = response) {
            Log.i("ReportCallback", "report answered " + r.code());
        }
    }
}
