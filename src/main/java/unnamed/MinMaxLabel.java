package unnamed;

public final class MinMaxLabel implements KeyDescriptor {
  public final String label;
  public final NamedKey minLabel;
  public final NamedKey maxLabel;

  /**
   * Derives both keys from the label. For example, "Speed" gives the keys "Speed" and "Speed
   * maximum".
   */
  public MinMaxLabel(String label) {
    this.label = label;
    this.minLabel = new NamedKey(label);
    this.maxLabel = new NamedKey(label.concat(" maximum"));
  }

  @Override
  public final String toString() {
    return this.label;
  }
}
