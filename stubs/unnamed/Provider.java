// Stand-in for Compose's State under another renamed name; the member is ValueState's.
package unnamed;

public interface Provider extends ValueState {
}
