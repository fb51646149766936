package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Adds or removes the py0 transformation and the ey0 input filter on a TextView according to
 * transformationEnabled.
 */
public final class TextViewHelper extends yq1 {
    public final TextView textView;
    public final ey0 inputFilter;
    public boolean transformationEnabled;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        this.transformationEnabled = true;
        this.inputFilter = new ey0(textView);
    }

    @Override
    public final void E(boolean z) {
        // Only a true value reapplies the transformation; false leaves the view unchanged.
        if (z) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void F(boolean z) {
        this.transformationEnabled = z;
        updateTransformationMethod();
        TextView view = this.textView;
        view.setFilters(s(view.getFilters()));
    }

    public final void updateTransformationMethod() {
        TextView view = this.textView;
        TransformationMethod currentMethod = view.getTransformationMethod();
        if (this.transformationEnabled) {
            // Password fields keep their own transformation, and an existing py0 is not wrapped
            // again.
            if (!(currentMethod instanceof py0) && !(currentMethod instanceof PasswordTransformationMethod)) {
                TransformationMethod py0Method = new py0(currentMethod);
                currentMethod = py0Method;
            }
        } else if (currentMethod instanceof py0) {
            // Turning off unwraps py0 and restores the method it held.
            TransformationMethod py0Original = ((py0) currentMethod).q;
            currentMethod = py0Original;
        }
        view.setTransformationMethod(currentMethod);
    }

    @Override
    public final InputFilter[] s(InputFilter[] inputFilterArr) {
        if (this.transformationEnabled) {
            int length = inputFilterArr.length;
            int i = 0;
            while (true) {
                ey0 ey0Var = this.inputFilter;
                if (i >= length) {
                    InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
                    System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
                    inputFilterArr2[length] = ey0Var;
                    return inputFilterArr2;
                } else if (inputFilterArr[i] == ey0Var) {
                    return inputFilterArr;
                } else {
                    i++;
                }
            }
        } else {
            SparseArray sparseArray = new SparseArray(1);
            int i2 = 0;
            while (i2 < inputFilterArr.length) {
                InputFilter inputFilter = inputFilterArr[i2];
                if (inputFilter instanceof ey0) {
                    sparseArray.put(i2, inputFilter);
                }
                i2++;
            }
            // The original array is returned when no ey0 filters are present.
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            int length2 = inputFilterArr.length;
            InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int i3 = 0;
            int i4 = 0;
            while (i3 < length2) {
                if (sparseArray.indexOfKey(i3) < 0) {
                    inputFilterArr3[i4] = inputFilterArr[i3];
                    i4++;
                }
                i3++;
            }
            return inputFilterArr3;
        }
    }
}
