/*
 * Runs a library sync as soon as the service is created and shows a progress notification until
 * the presenter reports success or failure. onCreate injects the presenter through a component and
 * then starts the sync. The presenter calls back through the LibrarySyncView methods, which clear
 * isRunning, notify any registered listeners, cancel the notification and stop the service. Bound
 * clients reach the instance through LocalBinder to register listeners or poll isRunning.
 */
package com.calnovo.baseapplication.library.presentation.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.creative.machine.R;
import com.calnovo.baseapplication.base.di.application.HasApplicationComponent;
import com.calnovo.baseapplication.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.injection.component.LibrarySyncComponent;
import com.calnovo.baseapplication.injection.module.LibrarySyncServiceModule;
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncPresenter;
import com.calnovo.baseapplication.library.presentation.view.LibrarySyncView;

import javax.inject.Inject;

/**
 * Service that syncs the library and shows a progress notification while syncing.
 */
public class LibrarySyncService extends Service implements LibrarySyncView {

    private static final String DEEPLINK_LIBRARY = "calnovo://calnovo.com/library";
    private static final String TAG = LibrarySyncService.class.getSimpleName();
    private static final int PROGRESS_NOTIFICATION_ID = 10;
    /**
     * Returned on every bind; it hands clients this in-process instance.
     */
    private IBinder binder = new LocalBinder();
    private OnSyncStoppedListener onStoppedListener;
    private OnSyncStartedListener onStartedListener;
    private OnSyncSuccessListener onSuccessListener;
    private OnSyncErrorListener onErrorListener;
    private NotificationManager notifyManager;
    private boolean isRunning = false;
    @Inject
    LibrarySyncPresenter presenter;

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "Service onBind");
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky start means the system recreates the service after killing it, which runs
        // onCreate again and so starts a fresh sync.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first because syncLibrary uses the injected presenter.
        setupComponent();
        syncLibrary();
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        // Listeners are cleared before the presenter is shut down, so a result delivered
        // afterwards reaches no client.
        onSuccessListener = null;
        onStartedListener = null;
        onErrorListener = null;
        onStoppedListener = null;
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onLibrarySynced() {
        isRunning = false;
        // The success listener runs before the stopped listener; the error path keeps the same
        // order with the error listener.
        if (onSuccessListener != null) {
            onSuccessListener.onSyncSuccess();
        }
        if (onStoppedListener != null) {
            onStoppedListener.onSyncStopped();
        }
        // The notification is cancelled before stopSelf, on success as on error.
        dismissNotification();
        // This stops the service even while clients are bound; in that case it is destroyed once
        // they all unbind.
        stopSelf();
    }

    @Override
    public void onLibrarySyncError() {
        isRunning = false;
        if (onErrorListener != null) {
            onErrorListener.onSyncError();
        }
        if (onStoppedListener != null) {
            onStoppedListener.onSyncStopped();
        }
        dismissNotification();
        stopSelf();
    }

    /**
     * Set true when sync starts, false when it has finished either way and in onDestroy.
     */
    public boolean isRunning() {
        return isRunning;
    }

    public void setOnSyncSuccessListener(OnSyncSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    public void setOnSyncStartedListener(OnSyncStartedListener onStartedListener) {
        this.onStartedListener = onStartedListener;
    }

    public void setOnSyncErrorListener(OnSyncErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnStoppedListener(OnSyncStoppedListener onStoppedListener) {
        this.onStoppedListener = onStoppedListener;
    }

    private void syncLibrary() {
        if (onStartedListener != null) {
            onStartedListener.onSyncStarted();
        }
        isRunning = true;
        // The notification is posted after this call returns, and notifyManager is set only then,
        // so dismissNotification does nothing before that point.
        presenter.syncLibrary();
        createProgressNotification();
    }

    public void createProgressNotification() {
        notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on; creating one with an existing ID again reuses it, so
        // repeated calls add no duplicates.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            NotificationChannel channel =
                    new NotificationChannel("calnovo_channel", "calnovo", NotificationManager.IMPORTANCE_LOW);
            notifyManager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(this, DeepLinkActivity.class);
        intent.setData(Uri.parse(DEEPLINK_LIBRARY));

        // The parent stack declared for DeepLinkActivity is placed under it, so Back from the
        // opened screen goes to that parent.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);

        PendingIntent pendingIntent = stackBuilder
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String notificationText = getString(R.string.syncing_library_notification_message);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "calnovo_channel");
        builder.setContentTitle(getString(R.string.syncing_library_notification_title));
        builder.setContentIntent(pendingIntent);
        builder.setContentText(notificationText);
        builder.setSmallIcon(R.drawable.ic_stat_sync);

        // With a fixed ID, a repeat post replaces the earlier notification, and cancel targets the
        // same ID.
        notifyManager.notify(PROGRESS_NOTIFICATION_ID, builder.build());
    }

    private void dismissNotification() {
        if (notifyManager != null) {
            notifyManager.cancel(PROGRESS_NOTIFICATION_ID);
        }
    }

    private void setupComponent() {
        // The Application must implement HasApplicationComponent or the cast throws
        // ClassCastException; the module receives this service, and inject fills presenter.
        LibrarySyncComponent.builder()
                .applicationComponent(((HasApplicationComponent) getApplication()).getApplicationComponent())
                .librarySyncServiceModule(new LibrarySyncServiceModule(this))
                .build()
                .inject(this);
    }

    public interface OnSyncSuccessListener {
        void onSyncSuccess();
    }

    public interface OnSyncStartedListener {
        void onSyncStarted();
    }

    public interface OnSyncErrorListener {
        void onSyncError();
    }

    public interface OnSyncStoppedListener {
        void onSyncStopped();
    }

    public class LocalBinder extends Binder {
        public LibrarySyncService getService() {
            return LibrarySyncService.this;
        }
    }
}
