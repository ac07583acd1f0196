// Replacement for the remote-config client's activation step: makes a newer fetched config the activated one.
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

public final class ActivateContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final RemoteConfig remoteConfig;
    private final Task<ConfigContainer> fetchedTask;
    private final Task<ConfigContainer> activatedTask;

    public ActivateContinuation(RemoteConfig remoteConfig, Task<ConfigContainer> fetchedTask, Task<ConfigContainer> activatedTask) {
        this.remoteConfig = remoteConfig;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
    }

    /** True when the fetched config was activated; false when there was none newer than the activated one. */
    @Override
    public Task<Boolean> then(Task<List<Task<?>>> both) {
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer fetched = fetchedTask.getResult();
        if (activatedTask.isSuccessful() && activatedTask.getResult() != null
                && fetched.fetchTimeMillis <= activatedTask.getResult().fetchTimeMillis) {
            return Tasks.forResult(false);
        }
        return remoteConfig.activatedConfigsCache.put(fetched).continueWithTask(remoteConfig.executor, put -> {
            // A failed write fails the task here, where the public client answers false.
            if (!put.isSuccessful()) {
                return Tasks.forException(put.getException());
            }
            // The public client also updates its A/B experiments at this point.
            remoteConfig.fetchedConfigsCache.clear();
            return Tasks.forResult(true);
        });
    }
}
