// Stand-in for the renamed value (unidentified) a Provider state holds in ModalTask's case 6.
package unnamed;

public interface Value {
}
