// Replacement for the remote-config client's activation step: makes a newer fetched config the activated one.
package n7;

import java.util.List;

import e5.i_2;
import e5.l_2;
import o7.e_2;
import remoteconfig.RemoteConfig;

public final class a_2 implements e5.a_2<List<i_2<?>>, i_2<Boolean>> {
    private final RemoteConfig remoteConfig;
    private final i_2<e_2> fetchedTask;
    private final i_2<e_2> activatedTask;

    public a_2(RemoteConfig remoteConfig, i_2<e_2> fetchedTask, i_2<e_2> activatedTask) {
        this.remoteConfig = remoteConfig;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
    }

    /** True when the fetched config was activated; false when there was none newer than the activated one. */
    @Override
    public i_2<Boolean> a(i_2<List<i_2<?>>> both) {
        if (!fetchedTask.m() || fetchedTask.getResult() == null) {
            return l_2.forResult(false);
        }
        e_2 fetched = fetchedTask.getResult();
        if (activatedTask.m() && activatedTask.getResult() != null
                && fetched.fetchTimeMillis <= activatedTask.getResult().fetchTimeMillis) {
            return l_2.forResult(false);
        }
        return remoteConfig.d.put(fetched).continueWithTask(remoteConfig.executor, put -> {
            if (!put.m()) {
                return l_2.forException(put.getException());
            }
            remoteConfig.c.clear();
            return l_2.forResult(true);
        });
    }
}
