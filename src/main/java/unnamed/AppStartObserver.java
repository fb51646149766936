/*
 * On each lifecycle start, runs app-wide start work in a fixed order: a clock resync when the last
 * sample is missing or stale, a pro-status sync, engagement scheduling, a widget refresh and a
 * widget prompt check. Each step reads a late-initialized field on the app. If any of those fields
 * is still unset, an uninitialized-property error is thrown and the remaining steps do not run.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import photo.organizer.tem.NixoApplication;

public final class AppStartObserver implements DefaultLifecycleObserver {
  public final NixoApplication app;
  public final LifecycleOwner lifecycleOwner;

  public AppStartObserver(NixoApplication app, LifecycleOwner lifecycleOwner) {
    this.app = app;
    this.lifecycleOwner = lifecycleOwner;
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    ServerClock clock = this.app.trustedClock;
    if (clock == null) {
      Intrinsics.throwUninitializedPropertyAccessException("trustedClock");
      throw null;
    }
    SyncPoint sample = clock.readSyncPoint();

    sync: {
      // Example: a sync at uptime 100 read at uptime 750 gives an age of 650, which is not below
      // 600, so a resync is attempted. A negative age also counts as stale.
      double age;
      // resync when there is no sample or it is not within the last 600
      if (sample == null || !((age = ((Number)clock.uptimeClock.create()).doubleValue() - sample.uptimeAtSync) >= 0.0) || !(age < 600.0)) {
        // The flag is checked and set under the clock's lock so only one caller launches the
        // resync. Once synced is true, the launch is skipped but the later steps still run.
        synchronized (clock.lock) {
          if (clock.synced) {
            break sync;
          }

          clock.synced = true;
        }
        Launcher.launch(clock.scope, null, new ToggleAction(clock, null, (byte)6), 3);
      }
    }

    Launcher.launch(Geometry.scopeOf(this.lifecycleOwner), null, new ProStatusSyncTask(this.app, null, (byte)11), 3);
    EngagementNotifier notifier = this.app.engagementNotifier;
    if (notifier == null) {
      Intrinsics.throwUninitializedPropertyAccessException("engagementNotifier");
      throw null;
    } else {
      notifier.schedule();
      Launcher.launch(Geometry.scopeOf(this.lifecycleOwner), null, new WidgetRefreshTask(this.app, null, (byte)21), 3);
      WidgetPrompt prompt = this.app.widgetPrompt;
      if (prompt == null) {
        Intrinsics.throwUninitializedPropertyAccessException("widgetPrompt");
        throw null;
      } else {
        prompt.maybeShow();
      }
    }
  }
}
