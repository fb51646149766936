// Stand-in for the renamed source (unidentified) a DefaultMeasureState's config state holds in ModalTask's case 6.
package unnamed;

public interface Source2 {
}
