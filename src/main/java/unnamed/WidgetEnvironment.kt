package unnamed

import android.content.Context
import photo.organizer.tem.core.widget.WidgetSnapshotStore

/** What the widget push renders with: the app context, the saved snapshot and the current language. */
class WidgetEnvironment(
    @JvmField val context: Context,
    @JvmField val snapshots: WidgetSnapshotStore,
    @JvmField val languageSource: AppSettingsStore,
)
