/*
 * Hosts the app's single Compose screen and connects it to the app component, splash setup,
 * edge-to-edge window styling, two activity-result launchers and deep-link handling. In onCreate,
 * splash setup runs first. initViewModelDefaults then runs the base onCreate and fetches a
 * retained state holder from the activity's ViewModelStore, and only after that is any other setup
 * done. The helpers resultBridge, activityProvider and deepLinks must be assigned before onCreate.
 * They are bound to this activity there, and onDestroy unbinds them only if they still point at
 * this instance. A lazily built component holder is shared by component(), defaultModelFactory's
 * callers and both lifecycle paths.
 */
package photo.organizer.tem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityLauncherHelper;
import unnamed.Api31Setup;
import unnamed.AppCompatStateSaver;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.Check;
import unnamed.ComponentBuilder;
import unnamed.ComponentHolder;
import unnamed.ComposeHostView;
import unnamed.ContentDefaults;
import unnamed.ContentLambda;
import unnamed.ContextReadyListener;
import unnamed.SplashScreenImpl;
import unnamed.CurrentActivityHolder;
import unnamed.DarkModeDetector;
import unnamed.DeepLinkHandler;
import unnamed.EdgeToEdgeStyle;
import unnamed.EdgeToEdgeDefaults;
import unnamed.EdgeToEdgeHandler;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeMarkerView;
import unnamed.EdgeToEdgeTask;
import unnamed.EntryPointAccess;
import unnamed.ExtrasBundle;
import unnamed.ExtrasResolver;
import unnamed.FactoryEntryPoint;
import unnamed.ModelProvider;
import unnamed.KClassRef;
import unnamed.KeySet;
import unnamed.KeyedModelFactory;
import unnamed.LifecycleOwnerTree;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import androidx.lifecycle.ViewModelStore;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.RetainedComponentFactory;
import unnamed.RetainedComponentManager;
import unnamed.RetainedComponentViewModel;
import unnamed.SavedStateHolder;
import unnamed.SavedStateOwnerTree;
import unnamed.StateRegistry;
import androidx.lifecycle.ViewModelStoreOwner;
import unnamed.StoreUtils;
import unnamed.ViewModelOwnerTree;

public final class MainActivity extends BaseActivity implements ComponentHolder {
    /**
     * Built once by getComponentManager. It is volatile so a thread that reads a non-null value
     * also sees the fully constructed holder.
     */
    public volatile ActivityComponentHolder componentManager;
    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object lock;
    public boolean injected;
    /**
     * Result launchers registered in onCreate with contracts tagged 0 and 2.
     */
    public ResultLauncher firstLauncher;
    public ResultLauncher secondLauncher;
    public ActivityLauncherHelper resultBridge;
    public CurrentActivityHolder activityProvider;
    public DeepLinkHandler deepLinks;

    /**
     * Runs before onCreate. It registers an appcompat state saver under the "androidx:appcompat"
     * key and adds two context listeners, told apart by their byte argument.
     */
    public MainActivity() {
        this.lock = new Object();
        this.injected = false;
        ((StateRegistry) savedStateController.registry).registerProvider("androidx:appcompat", new AppCompatStateSaver(this));
        addContextListener(new ContextReadyListener(this, (byte) 0));
        addContextListener(new ContextReadyListener(this, (byte) 1));
    }

    @Override
    public final Object component() {
        // Delegates to the lazily created holder, so the first caller from any path triggers its
        // creation.
        return getComponentManager().component();
    }

    @Override
    public final ModelFactory defaultModelFactory() {
        // Keeps the base factory as a fallback and combines it with the entry point's view-model
        // key set and a ComponentBuilder made from the singleton and retained components.
        // requireNonNull fails immediately if the base factory is null.
        ModelFactory base = super.defaultModelFactory();
        ActivityComponentImpl entryPoint = (ActivityComponentImpl) EntryPointAccess.get(this, FactoryEntryPoint.class);
        KeySet keys = entryPoint.viewModelKeys();
        return new KeyedModelFactory(keys, Objects.requireNonNull(base), new ComponentBuilder((byte) 24, entryPoint.singletonComponent, entryPoint.retainedComponent, false));
    }

    public final ActivityComponentHolder getComponentManager() {
        // The outer check skips the lock once the holder exists. The inner check stops two threads
        // that both saw null from each creating a holder.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Splash setup is chosen by API level: Api31Setup from 31 (S) upward, SplashScreenImpl
        // below that. install runs before initViewModelDefaults, and so before the base onCreate.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= Build.VERSION_CODES.S ? new Api31Setup(this) : new SplashScreenImpl(this, (byte) 28)).install();
        initViewModelDefaults(bundle);
        // The status bar gets 0 for both scrims, which as an ARGB colour is fully transparent. The
        // navigation bar uses the shared light and dark scrim colours.
        DarkModeDetector statusDetector = new DarkModeDetector((byte) 6);
        BarStyle statusBarStyle = new BarStyle(0, 0, statusDetector);
        int lightScrim = EdgeToEdgeDefaults.lightScrim;
        int darkScrim = EdgeToEdgeDefaults.darkScrim;
        DarkModeDetector navigationDetector = new DarkModeDetector((byte) 6);
        BarStyle navigationBarStyle = new BarStyle(lightScrim, darkScrim, navigationDetector);
        View decorView = getWindow().getDecorView();
        // The implementation is cached in a static field, so it is chosen once per process:
        // EdgeToEdgeStyle from API 35 upward, EdgeToEdgeImpl below.
        EdgeToEdgeImpl edgeToEdge = EdgeToEdgeDefaults.impl;
        if (edgeToEdge == null) {
            edgeToEdge = sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new EdgeToEdgeStyle() : new EdgeToEdgeImpl();
            EdgeToEdgeDefaults.impl = edgeToEdge;
        }
        EdgeToEdgeTask edgeToEdgeTask = new EdgeToEdgeTask(edgeToEdge, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup group = (ViewGroup) decorView;
        int childCount = group.getChildCount();
        int index = 0;
        // Add the marker view once, unless a previous call already placed one
        while (true) {
            if (index >= childCount) {
                Context context = group.getContext();
                EdgeToEdgeMarkerView marker = new EdgeToEdgeMarkerView(edgeToEdgeTask, context);
                marker.setTag(edgeToEdge);
                // The marker takes no layout space and never draws.
                marker.setVisibility(View.GONE);
                marker.setWillNotDraw(true);
                group.addView(marker);
                break;
            } else {
                int next = index + 1;
                View childAt = group.getChildAt(index);
                // index is always below childCount here, so null means the child list shrank
                // during the loop.
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                // A child already tagged with an EdgeToEdgeHandler counts as the marker, so
                // recreating the activity does not add a second one.
                if (childAt.getTag() instanceof EdgeToEdgeHandler) {
                    break;
                }
                index = next;
            }
        }
        // Applies the bar styles now, then lets the implementation adjust the window itself.
        edgeToEdgeTask.run();
        edgeToEdge.applyTo(getWindow());
        ResultContract contract = new ResultContract((byte) 0);
        ResultCallback callback = new ResultCallback(this, (byte) 0);
        // Registered during onCreate, before the activity starts, and kept in fields for later
        // launches.
        ResultLauncher launcher = registerForResult(callback, contract);
        this.firstLauncher = launcher;
        ResultContract contract2 = new ResultContract((byte) 2);
        ResultCallback callback2 = new ResultCallback(this, (byte) 1);
        ResultLauncher launcher2 = registerForResult(callback2, contract2);
        this.secondLauncher = launcher2;
        // Throws an uninitialized-property error if the bridge was never assigned. The throw null
        // after it is never reached.
        if (this.resultBridge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultBridge");
            throw null;
        }
        ActivityLauncherHelper activityLauncherHelper = this.resultBridge;
        // Pointed at this instance. onDestroy clears it only while it still refers here.
        activityLauncherHelper.activity = this;
        if (this.activityProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityProvider");
            throw null;
        }
        CurrentActivityHolder holder = this.activityProvider;
        // Held weakly, so the provider does not keep a destroyed activity alive.
        holder.activityRef = new WeakReference<>(this);
        // The launch intent's link is handled only on a fresh start. After recreation, bundle is
        // non-null and the link is not handled again. Later links arrive through onNewIntent. A
        // missing intent passes null to handle.
        if (bundle == null) {
            if (this.deepLinks == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deepLinks");
                throw null;
            }
            DeepLinkHandler deepLinkHandler = this.deepLinks;
            Intent intent = getIntent();
            Uri uri = intent != null ? intent.getData() : null;
            deepLinkHandler.handle(uri);
        }
        ContentLambda content = StoreUtils.appContent;
        // The first child of android.R.id.content is the view set by an earlier setContentView, if
        // there was one.
        View rootView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existing = null;
        if (rootView instanceof ComposeHostView) {
            existing = (ComposeHostView) rootView;
        }
        // An existing host only swaps its content and returns. The view-tree owner tags were
        // already set when it was first added.
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
            return;
        }
        ComposeHostView composeView = new ComposeHostView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View rootView2 = getWindow().getDecorView();
        // Each owner is tagged on the decor view only when none is found. This lets the
        // composition look up the lifecycle, ViewModel store and saved-state registry, and the
        // tags are in place before setContentView attaches the host.
        if (LifecycleOwnerTree.find(rootView2) == null) {
            rootView2.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelOwnerTree.find(rootView2) == null) {
            rootView2.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateOwnerTree.find(rootView2) == null) {
            rootView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ContentDefaults.layoutParams);
    }

    @Override
    public final void onDestroy() {
        if (this.resultBridge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultBridge");
            throw null;
        }
        if (this.resultBridge.activity == this) {
            this.resultBridge.activity = null;
        }
        if (this.activityProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityProvider");
            throw null;
        }
        WeakReference<Activity> activityRef = this.activityProvider.activityRef;
        if ((activityRef != null ? activityRef.get() : null) == this) {
            this.activityProvider.activityRef = null;
        }
        // Also runs the base onDestroy, so it must stay the last step here.
        clearViewModelExtras();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (this.deepLinks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deepLinks");
            throw null;
        }
        this.deepLinks.handle(intent.getData());
    }

    /**
     * Runs the base onCreate first, then reads the retained holder from the owner's
     * ViewModelStore.
     */
    public final void initViewModelDefaults(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComponentHolder manager = getComponentManager();
        RetainedComponentManager retained = manager.retainedManager;
        ViewModelStoreOwner owner = retained.owner;
        MainActivity activity = retained.activity;
        RetainedComponentFactory factory = new RetainedComponentFactory(activity, (byte) 0);
        ViewModelStore store = owner.getViewModelStore();
        ModelExtras extras = ExtrasResolver.extrasOf(owner);

        ModelProvider provider = new ModelProvider(store, factory, extras);
        KClassRef kClass = new KClassRef(RetainedComponentViewModel.class);
        String qualifiedName = kClass.qualifiedName();
        if (qualifiedName != null) {
            // The key is the standard default-key prefix plus the class's qualified name, so the
            // same ViewModel instance is returned again after a configuration change.
            SavedStateHolder holder = ((RetainedComponentViewModel) provider.get(kClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).component;
            manager.stateHolder = holder;
            // Extras are filled only when empty, so a retained holder keeps its extras across
            // recreation. If the holder does not report a ComponentActivity, Check.fail is called
            // instead.
            if (holder.extras == null) {
                ExtrasBundle defaults = manager.activity.defaultExtras();
                if (holder.isComponentActivity) {
                    holder.extras = defaults;
                    return;
                }
                Check.fail("setExtras should only be called for an Activity that extends ComponentActivity");
            }
            return;
        }
        // Reached only when qualifiedName is null, which is the case for local and anonymous
        // classes.
        Check.argumentError("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Runs the base onDestroy, then empties the retained holder's extras. The next
     * initViewModelDefaults fills them again from defaultExtras.
     */
    public final void clearViewModelExtras() {
        super.onDestroy();
        SavedStateHolder holder = getComponentManager().stateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
