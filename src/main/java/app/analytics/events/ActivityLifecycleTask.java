/*
 * Runs one deferred activity lifecycle step for an ActivityHost, picking resume or pause by type.
 * Both branches first call checkMainThread and checkReady on the host, then log the event time. On
 * resume it may restart engagement timing at that time and cancels any callback queued by an
 * earlier pause. It then clears the session flag and foreground field, may retry trigger URI
 * registration, and records activity time while the context is active. On pause it posts a
 * callback to the host handler two seconds later and keeps it in the DelayedRunner so a resume can
 * remove it.
 */
package app.analytics.events;

import analytics.AppMeasurementContext;
import app.dispatch.DelayedRunner;

import runnables.RunnableTask;

import timing.ActivityTimeTracker;

public final class ActivityLifecycleTask implements Runnable {
    public final int type;
    public final ActivityHost owner;
    /**
     * Event time that is logged, and on resume becomes both the engagement start time and the last
     * time.
     */
    public final long timestamp;

    public ActivityLifecycleTask(ActivityHost activityHost, long timestamp, int type) {
        this.type = type;
        this.timestamp = timestamp;
        this.owner = activityHost;
    }

    // type 0 handles an activity resume, any other value an activity pause
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                ActivityHost activityHost = this.owner;
                activityHost.checkMainThread();
                activityHost.checkReady();
                long time = this.timestamp;
                activityHost.getLogger().info.log(Long.valueOf(time), "Activity resumed, time");
                AppMeasurementContext context = (AppMeasurementContext) activityHost.context;
                // With the resume flag on, engagement restarts if foreground tracking is enabled
                // or the host is in the foreground; with it off, the stored session flag takes the
                // place of the in-foreground check.
                boolean resumeFlagEnabled = context.config.hasFeature(null, MeasurementFlags.sessionResumeFlag);
                EngagementTracker engagementTracker = activityHost.engagementTracker;
                if (resumeFlagEnabled) {
                    if (context.config.isForegroundTrackingEnabled() || activityHost.inForeground) {
                        ((ActivityHost) engagementTracker.host).checkMainThread();
                        ((DelayedTask) engagementTracker.pendingTask).cancel();
                        // The pending engagement task is cancelled before start and last are set
                        // to the same time, so measured engagement begins at zero from the resume.
                        engagementTracker.startTime = time;
                        engagementTracker.lastTime = time;
                    }
                } else if (context.config.isForegroundTrackingEnabled() || activityHost.getPreferences().sessionFlag.get()) {
                    ((ActivityHost) engagementTracker.host).checkMainThread();
                    ((DelayedTask) engagementTracker.pendingTask).cancel();
                    engagementTracker.startTime = time;
                    engagementTracker.lastTime = time;
                }
                DelayedRunner delayedRunner = activityHost.delayedRunner;
                ActivityHost runnerHost = (ActivityHost) delayedRunner.host;
                runnerHost.checkMainThread();
                RunnableTask pendingTask = (RunnableTask) delayedRunner.task;
                // The task stays null until a pause has run; removing it keeps the two-second
                // pause callback from firing after the activity has come back.
                if (pendingTask != null) {
                    runnerHost.handler.removeCallbacks(pendingTask);
                }
                // The stored session flag and the in-foreground field are both reset before the
                // optional URI retry.
                runnerHost.getPreferences().sessionFlag.set(false);
                runnerHost.checkMainThread();
                runnerHost.inForeground = false;
                // The retry runs only when the feature flag is set and the registrar reports it is
                // enabled.
                if (((AppMeasurementContext) runnerHost.context).config.hasFeature(null, MeasurementFlags.triggerUriRetryFlag) && runnerHost.getUriRegistrar().enabled) {
                    runnerHost.getLogger().info.logMessage("Retrying trigger URI registration in foreground");
                    runnerHost.getUriRegistrar().register();
                }
                ActivityTimeTracker activityTimeTracker = activityHost.activityTimeTracker;
                ((ActivityHost) activityTimeTracker.host).checkMainThread();
                ActivityHost trackerHost = (ActivityHost) activityTimeTracker.host;
                // Activity time is recorded with the wall-clock time rather than the event
                // timestamp, and only while the context is active.
                if (((AppMeasurementContext) trackerHost.context).isActive()) {
                    ((AppMeasurementContext) trackerHost.context).clock.getClass();
                    activityTimeTracker.recordTime(System.currentTimeMillis(), false);
                }
                return;
            }
            default: {
                ActivityHost activityHost = this.owner;
                activityHost.checkMainThread();
                activityHost.checkReady();
                long time = this.timestamp;
                activityHost.getLogger().info.log(Long.valueOf(time), "Activity paused, time");
                DelayedRunner delayedRunner = activityHost.delayedRunner;
                ActivityHost runnerHost = (ActivityHost) delayedRunner.host;
                ((AppMeasurementContext) runnerHost.context).clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The callback gets both the current wall-clock time and the pause timestamp, with
                // 1 passed as its RunnableTask type.
                RunnableTask runnableTask = new RunnableTask(delayedRunner, currentTimeMillis, time, 1);
                // The task is stored before it is posted so the resume branch can find and remove
                // it; a second pause overwrites the reference, so only the latest task can be
                // removed that way.
                delayedRunner.task = runnableTask;
                runnerHost.handler.postDelayed(runnableTask, 2000L);
                // With foreground tracking enabled, the engagement task is cancelled at once
                // instead of waiting for the delayed callback.
                if (((AppMeasurementContext) activityHost.context).config.isForegroundTrackingEnabled()) {
                    ((DelayedTask) activityHost.engagementTracker.pendingTask).cancel();
                }
                return;
            }
        }
    }
}
