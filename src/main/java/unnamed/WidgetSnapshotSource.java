package unnamed;

import photo.organizer.tem.core.widget.WidgetSnapshot;

/** Where the widget's last saved snapshot is read; null when there is none. */
public interface WidgetSnapshotSource {
    /**
     * Callers must handle null, which means no snapshot has been saved yet.
     */
    WidgetSnapshot load();
}
