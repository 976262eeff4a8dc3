/** Stand-in for Play Billing's client under the short name the app calls; connects at once and answers unpaid. */
package aUM.Aux.aux.aux;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.SkuDetails;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class coU_2 {
    protected final AUK purchaseListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean ready;

    public coU_2(Context context, AUK purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /** Marks the client ready and reports OK. */
    public void startConnection(CoY_2 listener) {
        ready = true;
        listener.aux(new COR_2(0, ""));
    }

    /** Whether the client is ready. */
    public boolean aux() {
        return ready;
    }

    /** Runs task in the background; onTimeout runs on handler if it has not finished after timeoutMs. Null when not ready. */
    public Future<?> auX(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (!ready) {
            return null;
        }
        Future<?> future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    /** A main-thread handler. */
    public Handler Aux() {
        return handler;
    }

    /** The current error result: disconnected when not ready, else OK. */
    public COR_2 AUZ() {
        return ready ? new COR_2(0, "") : NuE_2.cOP;
    }

    /** Answers unpaid: reports a user-canceled result to the purchase listener. */
    public void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        purchaseListener.aux(new COR_2(1, "User canceled: purchases are not available."));
    }
}
