// Stands in for androidx.activity.ComponentActivity with androidx.appcompat.app.AppCompatActivity on top (the parts MainActivity uses).
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An Activity that is a lifecycle owner, a view-model store owner (the store survives configuration
 * changes) and a saved-state owner, runs context listeners at the start of onCreate, and routes
 * activity and permission results to launchers registered with registerForResult.
 */
public class BaseActivity extends Activity implements ViewModelStoreOwner, SavedStateOwner {
    /** Request codes of registered launchers start here, above the 16 bits fragments used to claim. */
    public static final int FIRST_REQUEST_CODE = 0x10000;

    // createUnsafe: the desktop registry's main-thread check would run a blocking coroutine on
    // Dispatchers.Main from the main thread; the callbacks that move it all run on that thread anyway.
    public final LifecycleRegistry lifecycleRegistry = LifecycleRegistry.createUnsafe(this);
    public final StateRegistryController savedStateController = new StateRegistryController();
    public final List<ContextAvailableListener> contextListeners = new CopyOnWriteArrayList<>();
    /** Non-null from the start of onCreate until onDestroy. */
    public Context availableContext;
    /** Launchers in registration order; the index plus FIRST_REQUEST_CODE is the request code. */
    public final List<ResultLauncher> launchers = new ArrayList<>();
    public ViewModelStore store;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public StateRegistry savedStateRegistry() {
        return savedStateController.registry;
    }

    /** Same as addOnContextAvailableListener: runs now if onCreate has begun, and on every later onCreate. */
    public final void addContextListener(ContextAvailableListener listener) {
        if (availableContext != null) {
            listener.onContextAvailable(availableContext);
        }
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored first, so context listeners can already consume their saved state.
        savedStateController.registry.performRestore(savedInstanceState);
        availableContext = this;
        for (ContextAvailableListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        // AppCompat registers the activity's delegate, through which per-app locales reach the LocaleManager.
        AppLocales.context = getApplicationContext();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // After saving, the state must not change any more, so observers see the activity as created only.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
        savedStateController.registry.performSave(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        availableContext = null;
        // A recreated activity takes the store over (see onRetainNonConfigurationInstance); otherwise its models end here.
        if (!isChangingConfigurations() && store != null) {
            store.clear();
        }
    }

    /** Hands the view-model store to the activity instance that replaces this one after a configuration change. */
    @Override
    public final Object onRetainNonConfigurationInstance() {
        if (store == null) {
            Object last = getLastNonConfigurationInstance();
            if (last instanceof ViewModelStore) {
                return last;
            }
        }
        return store;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (getApplication() == null) {
            throw new IllegalStateException("Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call.");
        }
        if (store == null) {
            Object last = getLastNonConfigurationInstance();
            store = last instanceof ViewModelStore ? (ViewModelStore) last : new ViewModelStore();
        }
        return store;
    }

    /** Builds models through a public (Application) constructor when there is one, else the no-argument one. */
    public ModelFactory defaultModelFactory() {
        Application application = getApplication();
        // Unlike the SavedStateViewModelFactory that ComponentActivity uses, this never tries
        // constructors that take a SavedStateHandle.
        return (modelClass, extras) -> {
            try {
                if (application != null) {
                    try {
                        return (ViewModel) modelClass.getConstructor(Application.class).newInstance(application);
                    } catch (NoSuchMethodException e) {
                        // not an application-aware model
                    }
                }
                return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        };
    }

    /** The application, this activity as saved-state and store owner, and the intent's extras as default arguments. */
    public ExtrasBundle defaultExtras() {
        ExtrasBundle extras = new ExtrasBundle();
        if (getApplication() != null) {
            extras.set(ModelExtras.APPLICATION_KEY, getApplication());
        }
        extras.set(ModelExtras.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.set(ModelExtras.VIEW_MODEL_STORE_OWNER_KEY, this);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            extras.set(ModelExtras.DEFAULT_ARGS_KEY, intent.getExtras());
        }
        return extras;
    }

    /**
     * Same as registerForActivityResult (arguments swapped). Must happen before the activity is
     * started, so a recreated activity registers in the same order and gets the same request codes.
     */
    public final ResultLauncher registerForResult(ActivityResultCallbackType callback, ActivityResultContractType contract) {
        Lifecycle.State state = lifecycleRegistry.getCurrentState();
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is "
                    + state + ". LifecycleOwners must call register before they are STARTED.");
        }
        // Here codes follow registration order. ActivityResultRegistry instead picks random ones
        // and keeps each key's code in saved state.
        ResultLauncher launcher = new ResultLauncher(this, FIRST_REQUEST_CODE + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultLauncher launcher = launcherFor(requestCode);
        if (launcher != null) {
            launcher.deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Permission answers reach the contract as an OK result carrying the asked names and grant codes. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultLauncher launcher = launcherFor(requestCode);
        if (launcher != null) {
            Intent data = new Intent()
                    .putExtra(ActivityResultContractType.EXTRA_PERMISSIONS, permissions)
                    .putExtra(ActivityResultContractType.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
            launcher.deliver(Activity.RESULT_OK, data);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private ResultLauncher launcherFor(int requestCode) {
        int index = requestCode - FIRST_REQUEST_CODE;
        return index >= 0 && index < launchers.size() ? launchers.get(index) : null;
    }

    /**
     * The back press goes to the composed content's innermost back handler first (Compose's
     * BackHandler through the OnBackPressedDispatcher); with none, the activity finishes.
     */
    @Override
    public void onBackPressed() {
        android.view.View root = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (root instanceof ComposeHostView && ((ComposeHostView) root).composer.handleBack()) {
            return;
        }
        super.onBackPressed();
    }
}
