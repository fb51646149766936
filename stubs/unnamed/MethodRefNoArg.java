// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl of no argument (renamed): a bound method reference run as a
// click, R8-merged by kind; kind 9 is PaywallViewModel::purchaseSelectedPlan.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MethodRefNoArg extends FunctionReferenceImpl implements ClickAction {
    public final byte kind;

    public MethodRefNoArg(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object create() {
        if (kind != 9) throw new IllegalStateException("No method reference of kind " + kind);
        ((PaywallViewModel) getBoundReceiver()).purchaseSelectedPlan();
        return Unit.INSTANCE;
    }
}
