/*
 * Adapts a callback so that it receives a wrapped result. invoke casts its argument to od.g_2, and
 * kind picks the wrapper class built from that payload's t field.
 */
package camera;

import kotlin.jvm.functions.Function1;

public final class ResultAdapter implements Function1 {
    public final int kind;
    public final Function1 function;

    public ResultAdapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Wraps payload.t as an AsyncResult for kind 0, otherwise as a plugin.CallResult, and
        // always returns Unit.
        int i = this.kind;
        // An argument that is not an od.g_2 throws ClassCastException before the callback runs.
        od.g_2 payload = (od.g_2) obj;
        switch (i) {
            case 0:
                this.function.invoke(new AsyncResult(payload.t));
                break;
            default:
                this.function.invoke(new plugin.CallResult(payload.t));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
