/*
 * Bundles many unrelated deferred actions behind the single ProvidedValueFactory.create() entry
 * point. The fields are final; a byte picks the branch, and three untyped slots carry its inputs,
 * which create() casts back. Branches mostly act on objects passed in, but mode 9 writes the
 * static Node.SHARED_SPEC and mode 15 reads and writes AppLocales' static fields. Several branches
 * only launch a coroutine through Launcher and return at once, so their real work happens later on
 * the given scope. Nothing guards against repeated calls, so each create() repeats its side
 * effects.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;
import unnamed.Shape.Result;

/**
 * Packs one of several small deferred actions into a single type. The mode byte selects the branch
 * of create(), and first, second and third hold that branch's three inputs, typed by the casts at the
 * top of each case.
 */
public final class ModalTask implements ProvidedValueFactory {

    /**
     * Fixed at construction; any value other than 0 to 16 falls through to the default branch,
     * which detaches a view listener.
     */
    public final byte mode;

    public final Object first;
    public final Object second;
    public final Object third;


    /**
     * Builds the mode-5 task, whose create() recomposes layoutHost under the given snapshot and
     * scope and then restores the host's previous values.
     */
    public ModalTask(LayoutHost layoutHost, Snapshot locals, Scope scope, Marker marker) {
        this.mode = 5;
        this.first = layoutHost;
        this.second = locals;
        this.third = scope;
    }

    @Override // unnamed.ProvidedValueFactory
    public final Object create() {
        // Every case returns, so there is no fall-through; modes 2, 3, 6, 8 and 10 return a
        // computed value, and the rest mostly return Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                Holder holder = (Holder) this.first;
                ComponentContainer session = (ComponentContainer) this.second;
                Request request = (Request) this.third;
                // prepare() runs before the counter update, whatever the tag check then decides.
                holder.prepare();
                AtomicInteger atomicInteger = (Counter) session.counter;
                int tag = request.tag;
                // Decrement only while bits 27..30 of the counter still hold this request's tag
                while (true) {
                    int current = atomicInteger.get();
                    // A failed compareAndSet means another thread changed the counter, so the loop
                    // rereads and retries. Example: tag 2 and current = (2 << 27) + 5 = 268435461
                    // give 268435460. On a tag mismatch the same value is written back, which
                    // succeeds and ends the loop unchanged.
                    if (atomicInteger.compareAndSet(current, ((current >>> 27) & 15) != tag ? current : current - 1)) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                Owner owner = (Owner) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                MutableState mutableState = (MutableState) this.third;
                // Nothing happens unless the owner is ready; only then is the toggle launched and
                // the state reset to false.
                if (owner.isReady()) {
                    Launcher.launch(coroutineScope, null, new ToggleAction(owner, null, (byte) 1), 3);
                    mutableState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 2:
                Viewer viewer = (Viewer) this.first;
                Rect localRect = Viewer.localRect(viewer, (Node) this.second, (Placer) this.third);
                if (localRect != null) {
                    Requester requester = viewer.requester;
                    // This only logs; the computation below still goes ahead with the unplaced
                    // size.
                    if (Checks.isEqual(requester.size, -1L)) {
                        Logger.report("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Shifts the rectangle by the offset the requester computes against its
                    // container size, combined with the fixed mask. A null local rectangle yields
                    // null.
                    return localRect.translate(requester.computeOffset(localRect, requester.containerSize(), 0L) ^ (-9223372034707292160L));
                }
                return null;
            case 3:
                Dispatcher dispatcher = (Dispatcher) this.first;
                Source source = (Source) this.second;
                SubmitContext submitContext = (SubmitContext) this.third;
                Adapter adapter = dispatcher.adapter;
                List items = source.items();
                // The adapter's result for the submit context's id and the source's current items
                // is returned as is.
                return adapter.submit(submitContext.info.id, items);
            case 4:
                Requester requester2 = (Requester) this.first;
                SwipeAnimator swipeAnimator = (SwipeAnimator) this.second;
                BringIntoViewSpec cache = (BringIntoViewSpec) this.third;
                Unit unit2 = Unit.INSTANCE;
                // Settles pending requests from the top of the stack. Each one whose bounds are
                // fully visible is popped and resumed. The loop stops at the first request that is
                // still off screen, so requests below it keep waiting.
                Stack stack = requester2.requests;
                while (true) {
                    Vector vector = (Vector) stack.content;
                    int size = vector.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        Errors.fail("MutableVector is empty.");
                        return null;
                    }
                    Rect bounds = (Rect) ((BringIntoViewRequest) vector.content[size - 1]).bounds.run();
                    // A request whose bounds supplier returns null skips the visibility test and
                    // is popped and resumed as satisfied.
                    if (bounds != null) {
                        if (!Requester.isFullyVisible(requester2, bounds, 0L, 0L, 3)) {
                            break;
                        }
                    }
                    // Removes from the top, matching the peek at size - 1, and resumes that
                    // caller's continuation with Unit.
                    Vector vector2 = (Vector) stack.content;
                    ((BringIntoViewRequest) vector2.removeAt(vector2.size - 1)).continuation.resume(unit2);
                }
                // Focus tracking is switched off once the focused bounds are fully visible. It
                // stays on while they are null or still partly hidden.
                if (requester2.trackingFocused) {
                    boolean fullyVisible = false;
                    Rect focused = (Rect) requester2.focusedBounds.run();
                    if (focused != null && Requester.isFullyVisible(requester2, focused, 0L, 0L, 3)) {
                        fullyVisible = true;
                    }
                    if (fullyVisible) {
                        requester2.trackingFocused = false;
                    }
                }
                // The destination is computed after the stack is trimmed, so it reflects only
                // requests that are still unsatisfied.
                swipeAnimator.value = requester2.computeDestination(cache, 0L);
                return unit2;
            case 5:
                LayoutHost layoutHost = (LayoutHost) this.first;
                Snapshot snapshot = (Snapshot) this.second;
                Scope scope2 = (Scope) this.third;
                // Temporarily swaps the host's snapshot, scope, indices and saved data,
                // recomposes, and puts every value back in reverse order.
                Slot slot = layoutHost.slotState;
                Snapshot savedSnapshot = slot.snapshot;
                try {
                    slot.snapshot = snapshot;
                    Scope savedScope = layoutHost.scope;
                    int[] savedIndices = layoutHost.indices;
                    Saved saved = layoutHost.saved;
                    // Cleared so the recomposition starts without the caller's indices and saved
                    // data; both are restored afterwards.
                    layoutHost.indices = null;
                    layoutHost.saved = null;
                    try {
                        layoutHost.scope = scope2;
                        boolean wasEnabled = slot.enabled;
                        try {
                            // Disabled only for the duration of recompose(null, null).
                            slot.enabled = false;
                            layoutHost.recompose(null, null);
                            // On success each field is restored here before returning, so none of
                            // the catch blocks runs.
                            slot.enabled = wasEnabled;
                            layoutHost.scope = savedScope;
                            layoutHost.indices = savedIndices;
                            layoutHost.saved = saved;
                            slot.snapshot = savedSnapshot;
                            return Unit.INSTANCE;
                        } catch (Throwable th) {
                            // Each catch restores only the state saved at its own nesting level
                            // and rethrows. A failure in recompose therefore unwinds through all
                            // three levels and leaves the host as it was.
                            slot.enabled = wasEnabled;
                            throw th;
                        }
                    } catch (Throwable th2) {
                        layoutHost.scope = savedScope;
                        layoutHost.indices = savedIndices;
                        layoutHost.saved = saved;
                        throw th2;
                    }
                } catch (Throwable th3) {
                    slot.snapshot = savedSnapshot;
                    throw th3;
                }
            case 6:
                ValueState provider = (ValueState) this.first;
                DefaultMeasureState defaultMeasureState = (DefaultMeasureState) this.second;
                Hook hook = (Hook) this.third;
                // The provider's value is read once and shared by the Wrapper and the Combo built
                // with the config's current range.
                Value value = (Value) provider.getValue();
                return new Wrapper(defaultMeasureState, value, hook, new Combo((IntRange) defaultMeasureState.config.state.getValue(), value));
            case 7:
                Function2 emitter = (Function2) this.first;
                ObjectRef objectRef = (ObjectRef) this.second;
                Key key = (Key) this.third;
                Group group = (Group) objectRef.element;
                MutableScatterMap listeners = group.listeners;
                // The listener map is created lazily on first use and stored back on the group, so
                // later calls reuse it.
                if (listeners == null) {
                    listeners = new MutableScatterMap();
                    group.listeners = listeners;
                }
                Object existing = listeners.get(key);
                // A repeated key reuses its existing Listener instead of replacing it. Only a
                // missing key creates a new one bound to this group.
                if (existing == null) {
                    existing = new Listener(group);
                    listeners.set(key, existing);
                }
                Listener listener = (Listener) existing;
                // Marks the listener live again even if it was disposed earlier, before the
                // emitter receives it.
                listener.disposed = false;
                emitter.invoke(listener, key);
                return Unit.INSTANCE;
            case 8:
                Panel panel = (Panel) this.first;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.second;
                Panel panel2 = (Panel) this.third;
                // The launch happens only when the expanded anchor exists, but TRUE is returned
                // either way.
                if (((Boolean) panel.state.anchors.contains(PanelState.Expanded)).booleanValue()) {
                    Launcher.launch(coroutineScope2, null, new PaywallPurchaseContinuation(panel2, null, (byte) 7), 3);
                }
                return Boolean.TRUE;
            case 9:
                Function1 binder = (Function1) this.first;
                Node node = (Node) this.second;
                Flag flag = (Flag) this.third;
                Rect roundedBounds = Rect.ZERO;
                Spec spec = Node.SHARED_SPEC;
                // The binder fills the one shared spec, so the shape, clip and outline read below
                // are whatever this call just wrote.
                binder.invoke(spec);
                boolean sameShape = Intrinsics.areEqual(node.shape, spec.shape);
                boolean clipChanged = node.clip != spec.clip;
                Result result = spec.shape.createOutline(spec.size, spec.direction, spec.density);
                spec.outline = result;
                boolean sameOutline = Intrinsics.areEqual(node.outlineBounds, result != null ? result.bounds() : null);
                // Reports through the flag whether the outline bounds changed, independently of
                // shape or clip changes.
                flag.value = !sameOutline;
                // The node is updated only if shape, clip or outline differ; otherwise only the
                // initialized mark below changes.
                if (!sameShape || clipChanged || !sameOutline) {
                    node.shape = spec.shape;
                    node.clip = spec.clip;
                    Result result1 = spec.outline;
                    Rect outlineBounds;
                    if (result1 == null || (outlineBounds = result1.bounds()) == null) {
                        // Without an outline or its bounds, the node's outline bounds fall back to
                        // Rect.ZERO, which is still the value of roundedBounds here.
                        outlineBounds = roundedBounds;
                    }
                    node.outlineBounds = outlineBounds;
                    Result result2 = spec.outline;
                    if (result2 != null) {
                        Rect rect5 = result2.bounds();
                        if (rect5 != null) {
                            // The integer bounds are rebuilt as a Rect; with no outline,
                            // roundedBounds stays Rect.ZERO.
                            IntBounds bounds = Geometry.toIntBounds(rect5);
                            roundedBounds = new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
                        }
                    }
                    node.roundedBounds = roundedBounds;
                    if (node.initialized) {
                        // The first pass never invalidates. Later passes invalidate when clipping
                        // was toggled, or when clipping is on and the shape changed.
                        if (clipChanged || (node.clip && !sameShape)) {
                            node.layoutNode.invalidate();
                        }
                    }
                }
                // Set on every call, including calls that changed nothing.
                node.initialized = true;
                return Unit.INSTANCE;
            case 10:
                Focus focus = (Focus) this.first;
                Layout layout = (Layout) this.second;
                Measure measure = (Measure) this.third;
                if (focus != null) {
                    // Passes the distance from the current position to the focus; for example,
                    // position 4 and focus index 7 give seek(3).
                    layout.seek(layout.indexOf(focus) - layout.position);
                }
                List collected = Lists.collect(layout, null, layout.position, null);
                // The last collected item's group becomes the key for fetching the items that
                // follow; an empty collection leaves it null.
                Item item = (Item) CollectionsKt.lastOrNull(collected);
                Integer groupKey = null;
                if (item != null) {
                    groupKey = item.group;
                }
                List following = measure.itemsFrom(groupKey);
                // The first following item is replaced by a copy carrying the key and a null
                // middle value. With a null key or no following items, the list is used unchanged.
                if (groupKey != null && !following.isEmpty()) {
                    Item first = (Item) CollectionsKt.first(following);
                    List rest = CollectionsKt.drop(following, 1);
                    following = CollectionsKt.plus(CollectionsKt.listOf(new Item(first.index, null, groupKey)), rest);
                }
                // Pairs the collected items plus the following ones with what measure reports as
                // remaining.
                return new Pair(CollectionsKt.plus(collected, following), measure.remaining());
            case 11:
                PhotoReviewViewModel photoReviewViewModel = (PhotoReviewViewModel) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                MutableState mutableState3 = (MutableState) this.third;
                // Both states are updated before deletions are committed.
                mutableState2.setValue(null);
                mutableState3.setValue(Boolean.TRUE);
                photoReviewViewModel.commitDeletions();
                return Unit.INSTANCE;
            case 12:
                PhotoReviewViewModel photoReviewViewModel2 = (PhotoReviewViewModel) this.first;
                ModelProvider modelProvider = (ModelProvider) this.second;
                MutableState mutableState4 = (MutableState) this.third;
                // Acts only when the provider is idle and currentIndex points inside the visible
                // list.
                if (!Adapter.isBusy(modelProvider, mutableState4) && !photoReviewViewModel2.visiblePhotos.isEmpty() && photoReviewViewModel2.currentIndex < photoReviewViewModel2.visiblePhotos.size()) {
                    MediaItem mediaItem = (MediaItem) photoReviewViewModel2.visiblePhotos.get(photoReviewViewModel2.currentIndex);
                    Boolean bool = (Boolean) photoReviewViewModel2.favoriteOverrides.get(mediaItem.id);
                    // A per-id override takes precedence over the item's stored flag, and the
                    // launched task receives the inverse of that effective value.
                    boolean zBooleanValue = bool != null ? bool.booleanValue() : mediaItem.isFavorite;
                    Launcher.launch(Geometry.scopeOf(photoReviewViewModel2), null, new FavoriteToggleTask(photoReviewViewModel2, mediaItem, !zBooleanValue, null), 3);
                }
                return Unit.INSTANCE;
            case 13:
                Context context = (Context) this.first;
                String str = (String) this.second;
                MutableState mutableState5 = (MutableState) this.third;
                Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("email", str));
                // The state is set to Labels.INSTANCE after the copy.
                mutableState5.setValue(Labels.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.first;
                PremiumViewModel premiumViewModel = (PremiumViewModel) this.second;
                MutableState mutableState6 = (MutableState) this.third;
                // Only starts the Writer coroutine; the Unit result does not wait for it.
                Launcher.launch(coroutineScope3, null, new Writer(premiumViewModel, mutableState6, null, (byte) 1), 3);
                return Unit.INSTANCE;
            case 15:
                Language language = (Language) this.first;
                Settings settings = (Settings) this.second;
                // Choosing the language already in the plan state does nothing: no event, no
                // stored preference, no locale change.
                if (language != ((State) ((PlanState) this.third).getValue()).language) {
                    settings.analytics.track(new AnalyticsEvent("language_changed", Objects.requireNonNull(Collections.singletonMap("language", language.code))));
                    // The code is persisted under a fixed preference key after the analytics event
                    // is sent.
                    settings.preferences.store.putString("settings.language_preference", language.code);
                    String localeTag = language.localeTag;
                    // A null localeTag maps to LocaleListCompat.EMPTY.
                    LocaleListCompat locales = localeTag != null ? LocaleListCompat.forLanguageTags(localeTag) : null;
                    if (locales == null) {
                        locales = LocaleListCompat.EMPTY;
                    }
                    // On API 33 and above the system LocaleManager applies the tags, and nothing
                    // happens when it is unavailable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Object localeManager = AppLocales.localeManager();
                        if (localeManager != null) {
                            Api33Impl.localeManagerSetApplicationLocales(localeManager, LocaleList.forLanguageTags(locales.impl.locales.toLanguageTags()));
                        }
                    } else if (!locales.equals(AppLocales.requestedLocales)) {
                        synchronized (AppLocales.LOCK) {
                            AppLocales.requestedLocales = locales;
                            AppLocales.applyLocales();
                        }
                    }
                    // The UI state is refreshed after the locale change on both API paths.
                    settings.refreshUiState();
                }
                return Unit.INSTANCE;
            case 16:
                Flag flag2 = (Flag) this.first;
                CoroutineScope coroutineScope4 = (CoroutineScope) this.second;
                ImageStateHolder imageStateHolder = (ImageStateHolder) this.third;
                // The collector is launched only when the flag is set.
                if (flag2.value) {
                    Launcher.launch(coroutineScope4, null, new StateToggleCollector(imageStateHolder, null, (byte) 1), 3);
                }
                return Unit.INSTANCE;
            default:
                View view = (Host) this.first;
                Detacher detacher = (Detacher) this.second;
                PoolingContainerListener registry = (PoolingContainerListener) this.third;
                // Detaches the attach-state listener and then drops the registry entry from the
                // view's holder.
                view.removeOnAttachStateChangeListener(detacher);
                ViewTags.holderOf(view).entries.remove(registry);
                return Unit.INSTANCE;
        }
    }

    /**
     * The mode decides how create() casts first, second and third, so the arguments must match the
     * types that mode's case expects.
     */
    public ModalTask(Object first, Object second, Object third, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
