/** Stand-in for an asynchronous call under the short name the app calls; hands on to okhttp3.Call. */
package NuE;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.util.function.Function;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class aUM_2<T> {
    private final Call call;
    private final Function<String, T> converter;

    /** converter parses the body text. */
    public aUM_2(Call call, Function<String, T> converter) {
        this.call = call;
        this.converter = converter;
    }

    /** Runs the call in the background and reports the result on the main thread. */
    public void enqueue(AUF_2<T> callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                handler.post(() -> callback.Aux(aUM_2.this, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    T value = converter.apply(body == null ? "" : body.string());
                    handler.post(() -> callback.aux(aUM_2.this, new Com5<>(value)));
                } catch (Exception e) {
                    handler.post(() -> callback.Aux(aUM_2.this, e));
                }
            }
        });
    }
}
