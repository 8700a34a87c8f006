/*
 * Each start command downloads on its own thread and then calls stopSelf with its own startId,
 * which ends the service only if no later start has arrived. Every download writes the same
 * xsteacher.apk file, replacing the previous one. A failure in the download or in launching the
 * installer is only logged, and the service still stops.
 */
package com.belvoro.xsteacher.base;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.belvoro.xsteacher.myutils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the APK named by the "apkUrl" extra into PublicStaticData.apkFilePath on a background
 * thread, hands it to the package installer and stops itself.
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // With START_NOT_STICKY the system does not restart the service with a null intent, but a
        // null url would still fail inside the try below and only be logged.
        final String apkUrl = intent == null ? null : intent.getStringExtra("apkUrl");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File apk = download(apkUrl);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                    // The context here is a Service, which has no task of its own, so starting an
                    // activity requires FLAG_ACTIVITY_NEW_TASK.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                } catch (Exception e) {
                    LogUtil.e("DownloadService", e.toString());
                }
                // Reached both after a successful start and after a logged failure.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * Runs synchronously on the caller's thread. It returns the file only after the whole body has
     * been written.
     */
    private File download(String apkUrl) throws Exception {
        File dir = new File(PublicStaticData.apkFilePath);
        // The mkdirs result is not checked; if the folder cannot be created, opening the output
        // stream below fails.
        dir.mkdirs();
        File apk = new File(dir, "xsteacher.apk");
        Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute();
        try {
            // Any status outside 2xx becomes an exception, for example "HTTP 404", before any file
            // is written.
            if (!response.isSuccessful()) {
                throw new Exception("HTTP " + response.code());
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                // The inner finally closes the file even when a read or write fails, and the outer
                // one closes the response in every case.
                out.close();
            }
        } finally {
            response.close();
        }
        return apk;
    }
}
