/*
 * Runs one of several unrelated jobs, chosen by mTaskType. Each job casts mInstance to the class
 * it needs, so the two constructor arguments must match or run throws ClassCastException. Type 0
 * calls setContent on an ExpandableTextView with the text of I. Type 1 finishes a ContainerView's
 * activity, and type 2 re-enables a View. Type 3 resumes a DownloadTask copy, and any other value
 * reschedules a RetryTask recheck.
 */
package expandabletext;

import executor.TaskExecutor;

import android.view.View;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import crash.RetryTask;
import download.DownloadException;
import download.DownloadTask;
import logging.AppLog2;
import webdialog.ContainerView;

public final class ExpandTask implements Runnable {
    public final int mTaskType;
    public final Object mInstance;

    public ExpandTask(Object instance, int type) {
        this.mTaskType = type;
        this.mInstance = instance;
    }

    @Override
    public final void run() {
        switch (this.mTaskType) {
            case 0: {
                // The static counter c0 goes up on every type-0 run, across all instances.
                ExpandableTextView.c0++;
                ExpandableTextView textView = (ExpandableTextView) this.mInstance;
                textView.setContent(textView.I.toString());
                break;
            }
            case 1:
                ((ContainerView) this.mInstance).activity.finish();
                break;
            case 2:
                ((View) this.mInstance).setEnabled(true);
                break;
            case 3: {
                // Copies the remaining bytes from the source into the output
                DownloadTask task = (DownloadTask) this.mInstance;
                // completed starts at 0 and total at -1, so the final progress report still has
                // values if a step fails before they are read.
                long completed = 0;
                long total = -1;
                try {
                    // The copy resumes where the last one stopped: the output's current length is
                    // both the count already done and the read position in the source.
                    completed = task.output.length();
                    task.source.seek(completed);
                    total = task.source.length();

                    // Each pass reads up to 8192 bytes. bytesRead may be smaller, and only that
                    // many bytes are written and counted.
                    byte[] buffer = new byte[8192];  // Use buffer to read bytes
                    while (true) {
                        int bytesRead = task.source.read(buffer);
                        // A return of -1 marks the end of the source. The flush needs no
                        // interrupt, no pause and equal lengths, but progress is set to 100 in
                        // every case.
                        if (bytesRead == -1) {
                            // Check pause state and current thread interrupted state
                            synchronized (task.lock) {
                                if (!Thread.currentThread().isInterrupted() && !task.paused
                                        && task.output.length() == task.source.length()) {
                                    task.output.flush();  // Everything has been written
                                }
                            }

                            // Download finished
                            task.progress = 100;
                            task.onProgress(task.progress);  // Update progress percentage
                            break;
                        }

                        // Check pause state and current thread interrupted state
                        synchronized (task.lock) {
                            // This check runs under task.lock, so a pause set by another thread is
                            // seen before the chunk is written. A chunk that is read but not
                            // written is read again on the next resume, because the start offset
                            // comes from the output length.
                            if (Thread.currentThread().isInterrupted() || task.paused) {
                                break;
                            }
                            // Write data to the output
                            task.output.write(bytesRead, buffer);
                        }

                        // Update completed bytes
                        completed += bytesRead;

                        // Report download progress
                        task.reportProgress(completed, total);
                    }
                } catch (final Throwable e) {
                    // A failure anywhere in the copy increments errorCount and then falls through
                    // to the complete-and-report steps below, so the original exception is not
                    // rethrown.
                    try {
                        task.errorCount.incrementAndGet();
                        boolean isDownloadException = e instanceof DownloadException;
                    } catch (final Throwable re) {
                        // Runs whether the copy succeeded or failed
                        task.complete();

                        // Report download progress
                        task.reportProgress(completed, total);
                        // This path runs only if the error bookkeeping itself throws. It still
                        // completes and reports progress before rethrowing that second throwable.
                        throw re;
                    }
                }
                // Runs whether the copy succeeded or failed
                task.complete();

                // Report download progress
                task.reportProgress(completed, total);
                break;
            }
            default:
                // retryCount counts the rechecks. At 0, 1 or 2 it is incremented, the handler is
                // registered again and recheckTask is posted 30000 ms later. Starting from 0, this
                // reschedules three times and then stops.
                AppLog2.info("Recheck uncaught exception handler.");
                int count = ((RetryTask) this.mInstance).retryCount;
                if (count < 3) {
                    ((RetryTask) this.mInstance).retryCount++;
                    ((RetryTask) this.mInstance).registerHandler();
                    TaskExecutor.getInstance().postDelayed(((RetryTask) this.mInstance).recheckTask, 30000L);
                    return;
                }
                break;
        }
    }
}
