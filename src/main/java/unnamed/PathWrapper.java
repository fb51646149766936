/*
 * Wraps an Android Path and applies adds, boolean ops, fill type and translation to it. A matrix,
 * a bounds rect and a radii array are created on first use and then reused, so repeated calls
 * allocate less. Offsets and corner radii arrive as longs holding two float bit patterns, x in the
 * high 32 bits and y in the low.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper {

    public final Path path;

    public Matrix matrix;

    public RectF bounds;

    public float[] radii;

    public PathWrapper(Path path) {
        this.path = path;
    }

    /**
     * Appends the other wrapper's path at zero offset; any other argument, null included, throws
     * UnsupportedOperationException.
     */
    public static void addPath(PathWrapper p, PathWrapper other) {
        Path path = p.path;
        Path otherPath;
        if (other instanceof PathWrapper) {
            otherPath = ((PathWrapper) other).path;
            path.addPath(otherPath, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
            return;
        } else {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
    }

    /**
     * Reuses the bounds and radii scratch objects, so getBounds later overwrites the same rect.
     */
    public static void addRoundRect(PathWrapper p, RoundedRect rect) {
        RectF bounds = p.bounds;
        if (bounds == null) {
            bounds = new RectF();
            p.bounds = bounds;
        }
        bounds.set(rect.left, rect.top, rect.right, rect.bottom);
        float[] radii = p.radii;
        if (radii == null) {
            radii = new float[8];
            p.radii = radii;
        }
        // Each packed radius gives an x,y pair, e.g. 0x4080000040000000L gives x=4.0 and y=2.0;
        // pairs go top-left, top-right, bottom-right, bottom-left, the order Path.addRoundRect
        // expects.
        long topLeft = rect.topLeftRadius;
        radii[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        radii[1] = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
        long topRight = rect.topRightRadius;
        radii[2] = Float.intBitsToFloat((int) (topRight >> 32));
        radii[3] = Float.intBitsToFloat((int) (topRight & 0xFFFFFFFFL));
        long bottomRight = rect.bottomRightRadius;
        radii[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        radii[5] = Float.intBitsToFloat((int) (bottomRight & 0xFFFFFFFFL));
        long bottomLeft = rect.bottomLeftRadius;
        radii[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        radii[7] = Float.intBitsToFloat((int) (bottomLeft & 0xFFFFFFFFL));
        Path path = p.path;
        RectF pathBounds = p.bounds;
        pathBounds.getClass();
        float[] pathRadii = p.radii;
        pathRadii.getClass();
        // Adds the rounded rectangle counter-clockwise.
        path.addRoundRect(pathBounds, pathRadii, Path.Direction.CCW);
    }

    /**
     * Computes exact bounds into the reused rect and returns a new Rect copy, so callers never see
     * the scratch object.
     */
    public final Rect getBounds() {
        RectF bounds = this.bounds;
        if (bounds == null) {
            bounds = new RectF();
            this.bounds = bounds;
        }
        this.path.computeBounds(bounds, true);
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Stores the op result of p1 and p2 in this path and returns whether the op succeeded.
     */
    public final boolean combine(PathWrapper p1, PathWrapper p2, int op) {
        Object secondPath;
        Path.Op operator;
        // Codes 0, 1, 2 and 4 map to difference, intersect, union and reverse difference; any
        // other code, 3 included, selects XOR.
        if (op == 0) {
            operator = Path.Op.DIFFERENCE;
        } else if (op == 1) {
            operator = Path.Op.INTERSECT;
        } else if (op == 4) {
            operator = Path.Op.REVERSE_DIFFERENCE;
        } else if (op == 2) {
            operator = Path.Op.UNION;
        } else {
            operator = Path.Op.XOR;
        }
        Path firstPath;
        // Both operands must be wrappers, otherwise UnsupportedOperationException is thrown before
        // the op runs.
        if (p1 instanceof PathWrapper) {
            firstPath = ((PathWrapper) p1).path;
            if (p2 instanceof PathWrapper) {
                secondPath = ((PathWrapper) p2).path;
                return this.path.op(firstPath, (Path) secondPath, operator);
            } else {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
        } else {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
    }

    public final void setFillType(int type) {
        Path.FillType fillType;
        // 1 selects even-odd; every other value selects winding.
        fillType = type == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING;
        this.path.setFillType(fillType);
    }

    /**
     * The matrix is reset before setting the translation, so translations never compound in the
     * matrix; the path itself keeps each move.
     */
    public final void translate(long offset) {
        Matrix matrix = this.matrix;
        if (matrix == null) {
            this.matrix = new Matrix();
        } else {
            matrix.reset();
        }
        Matrix matrix2 = this.matrix;
        matrix2.getClass();
        long v = offset;
        // For example, 0x4120000041A00000L moves the path by x=10.0 and y=20.0.
        matrix2.setTranslate(Float.intBitsToFloat((int) (v >> 32)), Float.intBitsToFloat((int) (v & 0xFFFFFFFFL)));
        Matrix matrix3 = this.matrix;
        matrix3.getClass();
        this.path.transform(matrix3);
    }

    public final void reset() {
        this.path.reset();
    }
}
