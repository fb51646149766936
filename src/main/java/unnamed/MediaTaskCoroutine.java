/*
 * Packs thirteen coroutine bodies into one Function2 lambda type, chosen by caseIndex. The bodies
 * cover saving a bitmap as a PNG, swapping a blink job, comparing store versions, and running a
 * blocking call that parent cancellation can interrupt. Others edit preferences, attach a
 * lifecycle observer, load media by URI or by category, activate a code, check preference keys,
 * start three animation coroutines, and check for an app update. invoke goes through create in
 * each case: create builds a fresh instance with the same caseIndex, and for most cases stores
 * invoke's argument in receiver, before invokeSuspend runs on it. invokeSuspend checks the resumed
 * outcome with Failure.throwOnFailure, runs the selected body and lets anything it throws out
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import sun.misc.Unsafe;

// Suspend lambda that runs one of several tasks, selected by caseIndex
public final class MediaTaskCoroutine extends CoroutineTask implements Function2 {
    /**
     * Selects the body that invoke, create and invokeSuspend run; create passes it to the new
     * instance, and create's default branch sets 12.
     */
    public final byte caseIndex;
    /**
     * The first value a body reads: for cases 0, 7, 8 and 9 it is copied from the creating
     * instance, otherwise create sets it to the argument given to invoke.
     */
    public Object receiver;
    /**
     * The second value a body reads, fixed at construction; create copies it into every new
     * instance.
     */
    public final Object captured;

    /**
     * Used when both values are known up front; the two-value constructor further down leaves
     * receiver null for create to fill.
     */
    public MediaTaskCoroutine(Object a, Object b, Continuation cont, byte caseIndex) {
        super(2, cont);
        this.caseIndex = caseIndex;
        this.receiver = a;
        this.captured = b;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                return ((MediaTaskCoroutine) create((Continuation) completion, (CoroutineScope) input)).invokeSuspend(unit);
            case 1:
                return ((MediaTaskCoroutine) create((Continuation) completion, (CoroutineScope) input)).invokeSuspend(unit);
            case 2:
                return ((MediaTaskCoroutine) create((Continuation) completion, (StoreState) input)).invokeSuspend(unit);
            case 3:
                return ((MediaTaskCoroutine) create((Continuation) completion, (CoroutineScope) input)).invokeSuspend(unit);
            case 4:
                ((MediaTaskCoroutine) create((Continuation) completion, (MutablePrefs) input)).invokeSuspend(unit);
                return unit;
            case 5:
                ((MediaTaskCoroutine) create((Continuation) completion, (CoroutineScope) input)).invokeSuspend(unit);
                return unit;
            case 6:
                ((MediaTaskCoroutine) create((Continuation) completion, (CoroutineScope) input)).invokeSuspend(unit);
                throw null;
            case 7:
                return ((MediaTaskCoroutine) create((Continuation) completion, (CoroutineScope) input)).invokeSuspend(unit);
            case 8:
                return ((MediaTaskCoroutine) create((Continuation) completion, (CoroutineScope) input)).invokeSuspend(unit);
            case 9:
                ((MediaTaskCoroutine) create((Continuation) completion, (CoroutineScope) input)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((MediaTaskCoroutine) create((Continuation) completion, (MutablePrefs) input)).invokeSuspend(unit);
            case 11:
                return ((MediaTaskCoroutine) create((Continuation) completion, (CoroutineScope) input)).invokeSuspend(unit);
            default:
                return ((MediaTaskCoroutine) create((Continuation) completion, (CoroutineScope) input)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation cont, Object value) {
        switch (caseIndex) {
            case 0:
                return new MediaTaskCoroutine((Context) this.receiver, (Bitmap) this.captured, cont, (byte) 0);
            case 1:
                MediaTaskCoroutine cor1 = new MediaTaskCoroutine((BlinkState) this.captured, cont, (byte) 1);
                cor1.receiver = value;
                return cor1;
            case 2:
                MediaTaskCoroutine cor2 = new MediaTaskCoroutine((StoreState) this.captured, cont, (byte) 2);
                cor2.receiver = value;
                return cor2;
            case 3:
                MediaTaskCoroutine cor3 = new MediaTaskCoroutine((Function0) this.captured, cont, (byte) 3);
                cor3.receiver = value;
                return cor3;
            case 4:
                MediaTaskCoroutine cor4 = new MediaTaskCoroutine((Function1) this.captured, cont, (byte) 4);
                cor4.receiver = value;
                return cor4;
            case 5:
                MediaTaskCoroutine cor5 = new MediaTaskCoroutine((ObserverHolder) this.captured, cont, (byte) 5);
                cor5.receiver = value;
                return cor5;
            case 6:
                MediaTaskCoroutine cor6 = new MediaTaskCoroutine(this.captured, cont, (byte) 6);
                cor6.receiver = value;
                return cor6;
            case 7:
                return new MediaTaskCoroutine((List) this.receiver, (MediaStoreQuery) this.captured, cont, (byte) 7);
            case 8:
                return new MediaTaskCoroutine((MediaCategory) this.receiver, (MediaStoreQuery) this.captured, cont, (byte) 8);
            case 9:
                return new MediaTaskCoroutine((String) this.receiver, (PremiumViewModel) this.captured, cont, (byte) 9);
            case 10:
                MediaTaskCoroutine cor7 = new MediaTaskCoroutine((Set) this.captured, cont, (byte) 10);
                cor7.receiver = value;
                return cor7;
            case 11:
                MediaTaskCoroutine cor8 = new MediaTaskCoroutine((ImageStateHolder) this.captured, cont, (byte) 11);
                cor8.receiver = value;
                return cor8;
            default:
                MediaTaskCoroutine cor9 = new MediaTaskCoroutine((UpdateChecker) this.captured, cont, (byte) 12);
                cor9.receiver = value;
                return cor9;
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Any throwable from a body, checked or not, leaves through rethrow without wrapping.
        try {
            switch (this.caseIndex) {
                case 0: {
                    Failure.throwOnFailure(outcome);
                    // Output goes to a subdirectory of the app cache dir, created if absent; the
                    // fixed file name means each call overwrites the previous PNG.
                    File file = new File(((Context) this.receiver).getCacheDir(), "shared");
                    file.mkdirs();
                    File outFile = new File(file, "nixo_result.png");
                    FileOutputStream stream = new FileOutputStream(outFile);
                    // On failure closeFinally closes the stream, keeping the compress error as the
                    // primary one, before rethrowing; quality 100 has no effect for PNG.
                    try {
                        ((Bitmap) this.captured).compress(Bitmap.CompressFormat.PNG, 100, stream);
                    } catch (Throwable e) {
                        kotlin.io.CloseableKt.closeFinally(stream, e);
                        throw e;
                    }
                    stream.close();
                    return outFile;
                }
                case 1: {
                    Failure.throwOnFailure(outcome);
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    BlinkState jobHolder = (BlinkState) this.captured;
                    // The previous job is taken and cleared first, so the new coroutine can
                    // receive it through runBlink.
                    Job old = (Job) jobHolder.job.getAndSet(null);
                    AtomicReference ref = jobHolder.job;
                    Job handle = Launcher.launch(scope, null, (Function2) (s, c) -> WidgetPromptLambdaKt.runBlink(old, jobHolder, (Continuation) c), 3);
                    // The new handle is stored only into an empty slot: the loop retries
                    // compareAndSet while the slot stays null, and returns false once another job
                    // has filled it first.
                    do {
                        if (ref.compareAndSet(null, handle)) {
                            return true;
                        }
                    } while (ref.get() == null);
                    return false;
                }
                case 2: {
                    Failure.throwOnFailure(outcome);
                    StoreState itemKey = (StoreState) this.receiver;
                    // True only for a DataState whose version does not exceed the captured one,
                    // e.g. versions 3 against 5 give true and 6 against 5 give false; any other
                    // StoreState gives false.
                    return itemKey instanceof DataState
                            && ((DataState) itemKey).version <= ((DataState) (StoreState) this.captured).version;
                }
                case 3: {
                    CoroutineScope scope2 = (CoroutineScope) this.receiver;
                    Failure.throwOnFailure(outcome);
                    CoroutineContext scope2Context = scope2.getCoroutineContext();
                    Function0 block = (Function0) this.captured;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        ThreadState guard = new ThreadState();
                        // The guard is registered as a completion handler on the scope's job with
                        // both flags true, and its handle is kept for dispose.
                        guard.handle = JobKt.getJob(scope2Context).invokeOnCompletion(true, true, guard);
                        while (true) {
                            Unsafe unsafe = UnsafeAccess.UNSAFE;
                            long offset = ThreadState.stateOffset;
                            // The guard's state is read with a volatile Unsafe access; 0, 2 and 3
                            // let the block run, and any other value goes to ThreadState.fail.
                            int state = unsafe.getIntVolatile(guard, offset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    ThreadState.fail(state);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(guard, offset, state, 0)) {
                                continue;
                            }
                            try {
                                // The block runs on the current thread, and the guard is disposed
                                // whether it returns or throws.
                                return block.invoke();
                            } finally {
                                guard.dispose();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during the block is reported as a CancellationException
                        // whose cause is the InterruptedException.
                        CancellationException cancellationException = new CancellationException("Blocking call was interrupted due to parent cancellation");
                        cancellationException.initCause(e);
                        throw cancellationException;
                    }
                }
                case 4: {
                    // Applies the captured edit function to the preferences that invoke passed in.
                    Failure.throwOnFailure(outcome);
                    ((Function1) this.captured).invoke((MutablePrefs) this.receiver);
                    return Unit.INSTANCE;
                }
                case 5: {
                    Failure.throwOnFailure(outcome);
                    CoroutineScope scope3 = (CoroutineScope) this.receiver;
                    ObserverHolder holder = (ObserverHolder) this.captured;
                    // Lifecycle.State orders DESTROYED below INITIALIZED, so only a destroyed
                    // lifecycle skips registration and cancels the calling scope's job instead.
                    if (holder.lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
                        holder.lifecycle.addObserver(holder);
                    } else {
                        JobKt.cancel(scope3.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    Failure.throwOnFailure(outcome);
                    CoroutineScope scope4 = (CoroutineScope) this.receiver;
                    throw null;
                }
                case 7: {
                    // Cache lookups use the URI string as key; items fetched below are stored
                    // under item.id.
                    MediaStoreQuery quer2 = (MediaStoreQuery) this.captured;
                    LruCache cache2 = quer2.thumbnailCache;
                    Failure.throwOnFailure(outcome);
                    List<String> uriStrings = (List) this.receiver;
                    // Empty input returns an empty list without any query.
                    if (uriStrings.isEmpty()) {
                        return CollectionsKt.emptyList();
                    }
                    HashMap hashMap2 = new HashMap(uriStrings.size());
                    ArrayList missedIds = new ArrayList();
                    HashMap uriToId = new HashMap();
                    for (String str : uriStrings) {
                        MediaItem cached = (MediaItem) cache2.get(str);
                        if (cached != null) {
                            hashMap2.put(str, cached);
                        } else {
                            Object parsed;
                            try {
                                // Only URIs whose last path segment parses as a numeric id are
                                // queried; a parse failure becomes null and that URI is left out
                                // of the query.
                                parsed = ContentUris.parseId(Uri.parse(str));
                            } catch (Throwable e) {
                                parsed = new Failure(e);
                            }
                            if (parsed instanceof Failure) {
                                parsed = null;
                            }
                            Long number = (Long) parsed;
                            if (number != null) {
                                long longValue = number.longValue();
                                missedIds.add(Long.valueOf(longValue));
                                uriToId.put(Long.valueOf(longValue), str);
                            }
                        }
                    }
                    // Missing ids are queried 500 at a time, e.g. 1,200 ids give chunks of 500,
                    // 500 and 200, which bounds each selection's argument count.
                    Iterator chunkIterator = CollectionsKt.chunked(missedIds, 500).iterator();
                    while (chunkIterator.hasNext()) {
                        List<Long> chunk = (List) chunkIterator.next();
                        // Writes one ? per id, e.g. three ids give "?,?,?", so the ids go in as
                        // bound selection arguments.
                        String placeholders = CollectionsKt.joinToString(chunk, ",", "", "", -1, "...", id -> "?");
                        String selection = "_id IN (" + placeholders + ")";
                        ArrayList args = new ArrayList(CollectionsKt.collectionSizeOrDefault(chunk, 10));
                        for (Number n : chunk) {
                            args.add(String.valueOf(n.longValue()));
                        }
                        String[] argsArray = (String[]) args.toArray(new String[0]);
                        MediaStoreQuery.Companion companion = MediaStoreQuery.Companion;
                        ArrayList records = quer2.queryMedia(selection, argsArray);
                        Iterator recordIterator = records.iterator();
                        while (recordIterator.hasNext()) {
                            MediaRecord rec = (MediaRecord) recordIterator.next();
                            MediaItem cachedItem = rec.item;
                            // Each fetched item goes into the LRU cache and into the result map,
                            // both keyed by item.id.
                            cache2.put(cachedItem.id, cachedItem);
                            MediaItem foundItem = rec.item;
                            hashMap2.put(foundItem.id, foundItem);
                        }
                    }
                    // Output follows the input order with one entry per input string found as a
                    // key in the map, so duplicate strings repeat and strings with no entry are
                    // dropped.
                    ArrayList orderedItems = new ArrayList();
                    Iterator uriIterator = uriStrings.iterator();
                    while (uriIterator.hasNext()) {
                        String uri = (String) uriIterator.next();
                        MediaItem item = (MediaItem) hashMap2.get(uri);
                        if (item != null) {
                            orderedItems.add(item);
                        }
                    }
                    return orderedItems;
                }
                case 8: {
                    MediaStoreQuery quer = (MediaStoreQuery) this.captured;
                    Failure.throwOnFailure(outcome);
                    MediaCategory filter = (MediaCategory) this.receiver;
                    String baseClause;
                    // Category ordinals map to MediaStore media types: 0 and 3 take images and
                    // videos (1 and 3), 1, 4 and 6 take images only, 2 and 5 take videos only; any
                    // other ordinal fails through Check.failNoBranch.
                    switch (filter.ordinal()) {
                        case 0:
                        case 3:
                            baseClause = "media_type IN (1, 3)";
                            break;
                        case 1:
                        case 4:
                        case 6:
                            baseClause = "media_type = 1";
                            break;
                        case 2:
                        case 5:
                            baseClause = "media_type = 3";
                            break;
                        default:
                            Check.failNoBranch();
                            return null;
                    }
                    StringBuilder whereBuilder = new StringBuilder(baseClause);
                    // FAVORITES further limits the rows to those flagged as favourites.
                    if (filter == MediaCategory.FAVORITES) {
                        whereBuilder.append(" AND is_favorite = 1");
                    }
                    String where = whereBuilder.toString();
                    MediaStoreQuery.Companion companion = MediaStoreQuery.Companion;
                    ArrayList items2 = quer.queryMedia(where, null);
                    ArrayList finalItems;
                    ArrayList tempList;
                    Iterator recIterator;
                    // Ordinals 4, 5 and 6 narrow the query result in memory to screenshots, screen
                    // recordings and panoramas using MediaStoreQuery's tests; other ordinals keep
                    // every row.
                    switch (filter.ordinal()) {
                        case 4:
                            tempList = new ArrayList();
                            recIterator = items2.iterator();
                            while (recIterator.hasNext()) {
                                MediaRecord rec = (MediaRecord) recIterator.next();
                                MediaStoreQuery.Companion comp = MediaStoreQuery.Companion;
                                if (MediaStoreQuery.isScreenshot(rec.displayName, rec.relativePath)) {
                                    tempList.add(rec);
                                }
                            }
                            finalItems = tempList;
                            break;
                        case 5:
                            tempList = new ArrayList();
                            recIterator = items2.iterator();
                            while (recIterator.hasNext()) {
                                MediaRecord rec = (MediaRecord) recIterator.next();
                                MediaStoreQuery.Companion comp2 = MediaStoreQuery.Companion;
                                if (MediaStoreQuery.matchesScreenRecording(rec.displayName, rec.relativePath, rec.mimeType)) {
                                    tempList.add(rec);
                                }
                            }
                            finalItems = tempList;
                            break;
                        case 6:
                            tempList = new ArrayList();
                            recIterator = items2.iterator();
                            while (recIterator.hasNext()) {
                                MediaRecord rec = (MediaRecord) recIterator.next();
                                if (MediaStoreQuery.isPanorama(rec)) {
                                    tempList.add(rec);
                                }
                            }
                            finalItems = tempList;
                            break;
                        default:
                            finalItems = items2;
                            break;
                    }
                    // Sorts by sortCreatedAt descending so the newest record comes first, then
                    // keeps only each record's item.
                    Iterable sorted = CollectionsKt.sortedWith(finalItems, java.util.Comparator.comparingLong((MediaRecord r) -> r.sortCreatedAt).reversed());
                    ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                    Iterator finalIterator = sorted.iterator();
                    while (finalIterator.hasNext()) {
                        MediaRecord fin = (MediaRecord) finalIterator.next();
                        result.add(fin.item);
                    }
                    return result;
                }
                case 9: {
                    Failure.throwOnFailure(outcome);
                    String codeInput = (String) this.receiver;
                    // A null code returns Unit without activating anything.
                    if (codeInput != null) {
                        // Upper-cases with Locale.ROOT so the result does not depend on the device
                        // locale, then keeps only letters and digits.
                        String upper = codeInput.toUpperCase(Locale.ROOT);
                        upper.getClass();
                        StringBuilder filteredBuilder = new StringBuilder();
                        for (int index = 0; index < upper.length(); index++) {
                            char ch = upper.charAt(index);
                            if (Character.isLetterOrDigit(ch)) {
                                filteredBuilder.append(ch);
                            }
                        }
                        String filtered = filteredBuilder.toString();
                        // Activation needs exactly 8 such characters, e.g. "abcd-1234" filters to
                        // "ABCD1234" and passes; activate receives the original input string.
                        if (filtered.length() == 8) {
                            ((PremiumViewModel) this.captured).activate(codeInput);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    Failure.throwOnFailure(outcome);
                    // Collects the names of all keys currently stored in the preferences.
                    Iterable keys = (Iterable) ((MutablePrefs) this.receiver).asMap().keySet();
                    ArrayList snapshotKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
                    Iterator keyIterator = keys.iterator();
                    while (keyIterator.hasNext()) {
                        PrefKey entry = (PrefKey) keyIterator.next();
                        snapshotKeys.add(entry.name);
                    }
                    Set requiredKeys = (Set) this.captured;
                    // The ALL marker is matched by identity and always answers true.
                    if (requiredKeys == KeySets.ALL) {
                        return true;
                    }
                    Iterable req = requiredKeys;
                    // True when at least one required key is absent from the snapshot
                    if (!(req instanceof Collection) || !((Collection) req).isEmpty()) {
                        Iterator reqIterator = req.iterator();
                        while (reqIterator.hasNext()) {
                            String reqKey = (String) reqIterator.next();
                            if (!snapshotKeys.contains(reqKey)) {
                                return true;
                            }
                        }
                        // Every required key was found, e.g. required {a} with stored {a, b} gives
                        // false, while required {a, b} with stored {a} returns true at b.
                        return false;
                    }
                    // An empty required collection asks for nothing, so the answer is false.
                    return false;
                }
                case 11: {
                    CoroutineScope scope5 = (CoroutineScope) this.receiver;
                    Failure.throwOnFailure(outcome);
                    // A channel of capacity 200 whose senders suspend when it is full, shared by
                    // the three animation coroutines launched below.
                    kotlinx.coroutines.channels.Channel pipe = kotlinx.coroutines.channels.ChannelKt.Channel(200, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
                    ImageStateHolder stateHolder = (ImageStateHolder) this.captured;
                    // Offsets are reset to 0 before the animations start working on the holder.
                    stateHolder.setOffsetX(0.0f);
                    stateHolder.setOffsetY(0.0f);
                    // Variants 1, 2 and 3 of AnimationBlock run concurrently in the same scope;
                    // only the third job is returned.
                    Job job1 = Launcher.launch(scope5, null, new AnimationBlock(stateHolder, pipe, null, (byte) 1), 3);
                    Job job2 = Launcher.launch(scope5, null, new AnimationBlock(stateHolder, pipe, null, (byte) 2), 3);
                    Job job3 = Launcher.launch(scope5, null, new AnimationBlock(stateHolder, pipe, null, (byte) 3), 3);
                    return job3;
                }
                default: {
                    CoroutineScope scope6 = (CoroutineScope) this.receiver;
                    Failure.throwOnFailure(outcome);
                    UpdateChecker checker = (UpdateChecker) this.captured;
                    Object result2;
                    try {
                        HttpClient httpClient = checker.client;
                        RequestBuilder urlBuilder = new RequestBuilder((byte) 7);
                        // The base address comes from a system property with a built-in fallback,
                        // followed by a fixed path to version.json.
                        urlBuilder.url(System.getProperty("nixo.update_server", "https://updates.example") + "/photocleaner/android/version.json");
                        urlBuilder.method("GET", null);
                        HttpRequest reqObj = new HttpRequest(urlBuilder);
                        httpClient.getClass();
                        // Any exception from the request, body reading or parsing is caught below
                        // and turned into a Failure, so the result becomes null.
                        HttpResponse response = new HttpCall(httpClient, reqObj).execute();
                        try {
                            result2 = null;
                            // A non-success status leaves the result null.
                            if (response.response.isSuccessful()) {
                                Json json = Json.Default;
                                String responseBody = response.body.string();
                                json.getClass();
                                responseBody.getClass();
                                JsonElement jsonElement = (JsonElement) json.decodeFromString(JsonElement.Companion.serializer(), responseBody);
                                jsonElement.getClass();
                                JsonObject jsonObject;
                                if (jsonElement instanceof JsonObject) {
                                    jsonObject = (JsonObject) jsonElement;
                                } else {
                                    jsonObject = null;
                                }
                                // A body that parses to anything but a JSON object fails through
                                // failCast, and the outer catch turns that into null.
                                if (jsonObject == null) {
                                    JsonElements.failCast(jsonElement, "JsonObject");
                                    throw null;
                                }
                                JsonElement versionCodeElement = (JsonElement) jsonObject.get("versionCode");
                                if (versionCodeElement != null) {
                                    String code = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(versionCodeElement));
                                    if (code != null) {
                                        // versionCode must parse as an int; a missing or
                                        // non-numeric value leaves the result null, as does a
                                        // missing versionName.
                                        Integer majorVersion = kotlin.text.StringsKt.toIntOrNull(code);
                                        if (majorVersion != null) {
                                            int major = majorVersion.intValue();
                                            JsonElement versionNameElement = (JsonElement) jsonObject.get("versionName");
                                            if (versionNameElement != null) {
                                                String name = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(versionNameElement));
                                                if (name != null) {
                                                    JsonElement apkUrl = (JsonElement) jsonObject.get("apkUrl");
                                                    String url;
                                                    // apkUrl is optional and falls back to a fixed
                                                    // download page.
                                                    if (apkUrl == null || (url = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(apkUrl))) == null) {
                                                        url = "https://updates.example/photocleaner/android/";
                                                    }
                                                    // Only a versionCode above 11 yields an update, e.g.
                                                    // 12 gives AppUpdateInfo and 11 gives null.
                                                    if (major > 11) {
                                                        result2 = new AppUpdateInfo(name, url);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable checkError) {
                            // On an error inside the body, the response is closed with that error
                            // kept as primary and then rethrown to the outer catch.
                            kotlin.io.CloseableKt.closeFinally(response, checkError);
                            throw checkError;
                        }
                        response.close();
                    } catch (Throwable failure) {
                        result2 = new Failure(failure);
                    }
                    AppUpdateInfo fetchedInfo = null;
                    // Failures and the no-update case both end as null.
                    if (result2 instanceof Failure) {
                        result2 = fetchedInfo;
                    }
                    fetchedInfo = (AppUpdateInfo) result2;
                    AppPreferences prefs = checker.prefs;
                    // The preferences mirror the last check: a found update stores its name and
                    // URL, and anything else removes both keys.
                    if (fetchedInfo != null) {
                        prefs.putString("app_update.version_name", fetchedInfo.versionName);
                        prefs.putString("app_update.url", fetchedInfo.url);
                    } else {
                        prefs.remove("app_update.version_name");
                        prefs.remove("app_update.url");
                    }
                    return fetchedInfo;
                }
            }
        } catch (Throwable thrown) {
            // rethrow hands the original throwable up unchanged instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Two-value form for cases that get their subject later; receiver stays null until create
     * assigns it.
     */
    public MediaTaskCoroutine(Object b, Continuation cont, byte caseIndex) {
        super(2, cont);
        this.caseIndex = caseIndex;
        this.captured = b;
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
