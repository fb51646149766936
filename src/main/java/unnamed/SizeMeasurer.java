/*
 * Declares four size queries: the width ones take only a context, the height ones also take a
 * MeasureInput.
 */
package unnamed;

public interface SizeMeasurer {
  public int measureMinWidth(MeasureContext context);

  public int measureMaxWidth(MeasureContext context);

  public int measureMinHeight(MeasureContext context, MeasureInput input);

  public int measureMaxHeight(MeasureContext context, MeasureInput input);
}
