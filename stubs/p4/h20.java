// Stand-in for the ads library's executors: b runs in the background.
package p4;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class h20 {
    public static final Executor b = AsyncTask.THREAD_POOL_EXECUTOR;
}
