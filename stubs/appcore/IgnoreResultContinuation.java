// Replacement for the remote-config client's step that drops a task's result.
package appcore;

import e5.h_2;
import e5.i_2;
import e5.l_2;

public final class IgnoreResultContinuation implements h_2<Object, Void> {
    public static final IgnoreResultContinuation INSTANCE = new IgnoreResultContinuation();

    private IgnoreResultContinuation() {
    }

    @Override
    public i_2<Void> d(Object result) {
        return l_2.forResult(null);
    }
}
