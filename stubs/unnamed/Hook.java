// Stand-in for a renamed Compose callback (unidentified) that ModalTask's case 6 hands to the Wrapper it builds.
package unnamed;

public interface Hook {
}
