// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl of one argument (renamed): a bound method reference, R8-merged
// by kind; kind 2 is PaywallViewModel::selectPlan.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MethodRefOneArg extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public MethodRefOneArg(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind != 2) throw new IllegalStateException("No method reference of kind " + kind);
        ((PaywallViewModel) getBoundReceiver()).selectPlan(((Number) argument).intValue());
        return Unit.INSTANCE;
    }
}
