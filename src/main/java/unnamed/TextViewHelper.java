/*
 * Keeps a TextView's transformation method and input filters in step with one enabled flag.
 * setEnabled stores the flag, then wraps or unwraps the transformation and rebuilds the filter
 * array; setAllCaps reapplies the transformation only when caps are turned on. The
 * EmojiInputFilter created for this view in the constructor is the instance that gets appended, so
 * identity comparison can detect it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Adds or removes the EmojiTransformationMethod transformation and the EmojiInputFilter input filter on a TextView according to
 * transformationEnabled.
 */
public final class TextViewHelper extends EmojiHelperInternal {
    public final TextView textView;
    public final EmojiInputFilter inputFilter;
    public boolean transformationEnabled;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        // The constructor only sets the flag and never touches the view; nothing is applied to it
        // until setEnabled or setAllCaps runs.
        this.transformationEnabled = true;
        this.inputFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final void setAllCaps(boolean z) {
        if (z) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.transformationEnabled = z;
        updateTransformationMethod();
        TextView view = this.textView;
        // The array is rebuilt from the view's current filters, so filters added elsewhere are
        // kept.
        view.setFilters(getFilters(view.getFilters()));
    }

    public final void updateTransformationMethod() {
        TextView view = this.textView;
        TransformationMethod currentMethod = view.getTransformationMethod();
        if (this.transformationEnabled) {
            // Password fields keep their own transformation, and an existing EmojiTransformationMethod is not wrapped
            // again.
            if (!(currentMethod instanceof EmojiTransformationMethod) && !(currentMethod instanceof PasswordTransformationMethod)) {
                TransformationMethod emojiMethod = new EmojiTransformationMethod(currentMethod);
                currentMethod = emojiMethod;
            }
        } else if (currentMethod instanceof EmojiTransformationMethod) {
            // Turning off unwraps EmojiTransformationMethod and restores the method it held.
            TransformationMethod originalMethod = ((EmojiTransformationMethod) currentMethod).transformationMethod;
            currentMethod = originalMethod;
        }
        view.setTransformationMethod(currentMethod);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        // When enabled, it appends this helper's filter once. [A, B] becomes [A, B, emoji], while
        // [A, emoji] is returned as the same array because the identity check finds the filter.
        if (this.transformationEnabled) {
            int length = inputFilterArr.length;
            int i = 0;
            while (true) {
                EmojiInputFilter emojiFilter = this.inputFilter;
                if (i >= length) {
                    InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
                    System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
                    inputFilterArr2[length] = emojiFilter;
                    return inputFilterArr2;
                } else if (inputFilterArr[i] == emojiFilter) {
                    return inputFilterArr;
                } else {
                    i++;
                }
            }
        } else {
            // When disabled, it removes every EmojiInputFilter by type, not just this helper's
            // instance. The positions found go into the SparseArray: for [A, E, B] it holds key 1,
            // and the loop below copies into a length-2 array, [A, B].
            SparseArray sparseArray = new SparseArray(1);
            int i2 = 0;
            while (i2 < inputFilterArr.length) {
                InputFilter inputFilter = inputFilterArr[i2];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i2, inputFilter);
                }
                i2++;
            }
            // The original array is returned when no EmojiInputFilter filters are present.
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            int length2 = inputFilterArr.length;
            InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int i3 = 0;
            int i4 = 0;
            while (i3 < length2) {
                // A negative indexOfKey means the position is not recorded for removal, so that
                // filter is copied across in its original order.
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
