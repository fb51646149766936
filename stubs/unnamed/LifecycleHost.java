// Stand-in for androidx.lifecycle.LifecycleOwner under its renamed name.
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleHost extends LifecycleOwner {
}
