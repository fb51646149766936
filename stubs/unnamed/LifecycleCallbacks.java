// Stand-in for androidx.lifecycle.DefaultLifecycleObserver under its renamed name: onStart receives the owner as a LifecycleHost.
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleCallbacks extends DefaultLifecycleObserver {
    void onStart(LifecycleHost owner);

    @Override
    default void onStart(LifecycleOwner owner) {
        onStart((LifecycleHost) owner);
    }
}
