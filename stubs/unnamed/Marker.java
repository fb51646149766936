// Stand-in for the renamed marker argument of ModalTask's mode-5 constructor (never stored).
package unnamed;

public interface Marker {
}
