// Stand-ins for Compose foundation's Android text context menu (renamed): the menu data TextActionMenu fills the
// platform menu from, and the floating-toolbar provider, sessions and callbacks ActionModeTask runs.
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlinx.coroutines.Job

/** TextContextMenuSession: the open menu, which a click or the platform closes. */
interface MenuPresenter {
    fun close()
}

/** TextContextMenuSessionImpl: completion ends when the session is closed. */
open class ToolbarSession : MenuPresenter {
    val completion = Job()

    override fun close() {
        completion.complete()
    }
}

/** BasicTextContextMenuProvider's session: the same close-and-await, read under the name done. */
class PendingRequest : ToolbarSession() {
    val done: Job get() = completion
}

/** BasicTextContextMenuProvider: current holds the open session, so the composed menu shows while it is set. */
class RequestHost {
    val current = MutableValueState(null)
}

/** TextContextMenuData: the entries in menu order. */
class MenuModel(@JvmField val items: List<MenuEntry>)

/** TextContextMenuComponent: one menu entry under its key. */
open class MenuEntry(@JvmField val key: Any)

/** TextContextMenuItem: a labelled entry whose click runs with the open session. */
class PlatformMenuEntry(key: Any, @JvmField val title: String, @JvmField val onClick: (MenuPresenter) -> Unit) :
    MenuEntry(key)

/** TextContextMenuSeparator: starts a new group. */
object MenuGroupBreak : MenuEntry(Any())

/** TextContextMenuTextClassificationItem: the whole classification (index -1) or its index-th remote action. */
class TextAssistEntry(
    key: Any,
    @JvmField val classification: TextClassification,
    @JvmField val actionIndex: Int,
    @JvmField val icon: Drawable?,
) : MenuEntry(key)

/** The merged click listener: an entry's own click (kind 0) or a whole classification's intent (kind 1). */
class MenuItemClickHandler private constructor(
    private val entry: PlatformMenuEntry?,
    private val menu: TextActionMenu?,
    private val context: Context?,
    private val classification: TextClassification?,
) : MenuItem.OnMenuItemClickListener {
    constructor(entry: PlatformMenuEntry, menu: TextActionMenu, @Suppress("UNUSED_PARAMETER") kind: Byte) :
        this(entry, menu, null, null)

    constructor(context: Context, classification: TextClassification, @Suppress("UNUSED_PARAMETER") kind: Byte) :
        this(null, null, context, classification)

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (entry != null) {
            entry.onClick(menu!!.presenter)
        } else {
            classification!!.intent?.let { context!!.startActivity(it) }
        }
        return true
    }
}

/** A remote action's item sends the action's intent. */
class RemoteActionClickHandler(private val action: RemoteAction) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        action.actionIntent.send()
        return true
    }
}

/** TextContextMenuDataProvider: what the menu shows and where, in the view's coordinates. */
interface ToolbarRequest {
    fun data(): MenuModel?

    fun contentBounds(): Rect
}

/** TextActionModeCallbackImpl is TextActionMenu. */
typealias ToolbarCallback = TextActionMenu

/** AndroidTextContextMenuToolbarProvider: shows a request's menu as the view's floating action mode. */
class FloatingToolbar(val view: View, val callbackTransform: ((ToolbarCallback) -> ToolbarCallback?)?) {
    // The reads of the menu's data and bounds; a change invalidates the shown mode.
    val menuState = SnapshotStateObserver { command -> view.handler?.post(command) ?: command() }
    var showRunnable: Runnable? = null
    var hideRunnable: Runnable? = null
    var actionMode: ActionMode? = null
}

/** The callback's data builder (kind 0) and positioner (kind 1), read under the toolbar's observer. */
class ToolbarMenuAction(private val toolbar: FloatingToolbar, private val request: ToolbarRequest, private val kind: Int) :
    InstanceProvider {
    override fun get(): Any? {
        var result: Any? = null
        toolbar.menuState.observeReads(this, { _: ToolbarMenuAction ->
            if (kind == 0) toolbar.actionMode?.invalidate() else toolbar.actionMode?.invalidateContentRect()
        }) {
            result = if (kind == 0) request.data() else request.contentBounds()
        }
        return result
    }
}

/** Starts the floating action mode on the view's thread; a refused start closes the session. */
class ShowToolbarRunnable(
    private val toolbar: FloatingToolbar,
    private val callback: ToolbarCallback,
    private val session: MenuPresenter,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        val mode = toolbar.view.startActionMode(FloatingToolbarCallback(callback), ActionMode.TYPE_FLOATING)
        toolbar.actionMode = mode
        if (mode == null) session.close()
    }
}

/** The hide runnable ActionModeTask posts off the view's thread: it finishes the shown mode. */
fun ToolbarRunnable(toolbar: FloatingToolbar, @Suppress("UNUSED_PARAMETER") kind: Int): Runnable =
    Runnable { toolbar.actionMode?.finish() }

/** FloatingTextActionModeCallback: the platform callback over TextActionMenu. */
class FloatingToolbarCallback(private val callback: ToolbarCallback) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        callback.populateMenu(menu)
        return menu.size() > 0
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = callback.populateMenu(menu)

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        callback.presenter.close()
    }

    override fun onGetContentRect(mode: ActionMode, view: View?, outRect: Rect) {
        outRect.set(callback.textAssistProvider.get() as Rect)
    }
}
