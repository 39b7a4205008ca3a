// Stand-in for the measurement SDK's delayed pause task (renamed): holds its runner, times and kind; once run, it is no longer the runner's pending task.
package runnables;

import app.dispatch.DelayedRunner;

public class RunnableTask implements Runnable {
    public final DelayedRunner runner;
    public final long wallTime;
    public final long time;
    public final int kind;

    public RunnableTask(DelayedRunner runner, long wallTime, long time, int kind) {
        this.runner = runner;
        this.wallTime = wallTime;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (runner.task == this) runner.task = null;
    }
}
