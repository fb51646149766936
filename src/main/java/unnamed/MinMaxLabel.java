/*
 * Names a pair of NamedRulers after one label, the second with " maximum" appended; for example,
 * "top" also yields "top maximum".
 */
package unnamed;

public final class MinMaxLabel implements InsetsRulers {
  public final String label;
  public final NamedRulers minLabel;
  public final NamedRulers maxLabel;

  public MinMaxLabel(String label) {
    this.label = label;
    this.minLabel = new NamedRulers(label);
    this.maxLabel = new NamedRulers(label.concat(" maximum"));
  }

  @Override
  public final String toString() {
    return this.label;
  }
}
