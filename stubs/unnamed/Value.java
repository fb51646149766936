// Stand-in for the renamed value (unidentified) a ValueState holds in ModalTask's case 6.
package unnamed;

public interface Value {
}
