// Replacement for the remote-config client's step that drops a task's result.
package appcore;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class IgnoreResultContinuation implements SuccessContinuation<Object, Void> {
    public static final IgnoreResultContinuation INSTANCE = new IgnoreResultContinuation();

    private IgnoreResultContinuation() {
    }

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
