/*
 * Sets up process-wide state when the application starts. It initialises the networking library,
 * shared storage, the PIN preferences and a single-stream sound pool, then registers activity
 * lifecycle callbacks. The static initialiser sets the loadingState LiveData to false and creates
 * one shared AppHelper before any instance exists. Last, it reads this package's signing
 * certificates, hashes each one with the package name and writes the non-null hashes to the debug
 * log.
 */
package com.elnolio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.dispatch3.AppStorage;

import d6.AppHelper;

import e5.LifecycleCallbacks;

import e8.PinPrefs;
import e8.SignatureHasher;
import e8.SoundPlayer;
import app.util.AppHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.androidnetworking.AndroidNetworking;

public final class MyApp extends Application {
    /**
     * Starts at Boolean.FALSE, so observers receive false until a new value is posted.
     */
    public static final MutableLiveData loadingState;
    public static final AppHelper appHelper;

    public boolean hasStarted;
    public Activity currentActivity;
    
    static {
        MutableLiveData mutableLiveData = new MutableLiveData(Boolean.FALSE);
        loadingState = mutableLiveData;
        
        AppHelper newHelper = new AppHelper();
        new Handler(Looper.getMainLooper());
        
        appHelper = newHelper;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        AndroidNetworking.initialize(this);
        // Both static fields get the same AppStorage, built with this application as its context.
        AppHolder.storage = AppHolder.instance = new AppStorage(this);

        // MODE_PRIVATE keeps the file readable only by this app. The handle is then kept
        // statically in PinPrefs for other code to use.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("secure_pin_prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        PinPrefs.prefs = prefs;

        // The pool is built only when none exists yet, so an existing pool is kept rather than
        // replaced.
        if (SoundPlayer.soundPool == null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            // With one stream, at most one sound plays from this pool at a time.
            SoundPool pool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();
            SoundPlayer.soundPool = pool;
        }

        registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));

        AppHelper helper = appHelper;
        helper.getClass();
        
        // Hash of each signing certificate of this package
        ArrayList<String> validHashes = new ArrayList<>();
        
        try {
            String pkgName = this.getPackageName();
            // GET_SIGNING_CERTIFICATES is what fills signingInfo. An unknown package name throws
            // NameNotFoundException, which the catch below handles.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(
                    pkgName, PackageManager.GET_SIGNING_CERTIFICATES);
            
            SigningInfo signingInfo = packageInfo.signingInfo;
            Intrinsics.checkNotNull(signingInfo);
            
            // With several signers, the current APK signers are used. With one signer, the
            // certificate history is used instead, which can list more than one certificate after
            // a key rotation, giving one hash per entry.
            Signature[] signatures = signingInfo.hasMultipleSigners() 
                    ? signingInfo.getApkContentsSigners() 
                    : signingInfo.getSigningCertificateHistory();
            
            Intrinsics.checkNotNull(signatures);
            
            for (Signature signature : signatures) {
                Intrinsics.checkNotNull(pkgName);
                String sigString = signature.toCharsString();
                Intrinsics.checkNotNullExpressionValue(sigString, "toCharsString(...)");
                
                // Combines the package name with the certificate's hex text; a null result is
                // skipped, so the list holds only real hashes.
                String hash = SignatureHasher.hash(pkgName, sigString);
                if (hash != null) {
                    validHashes.add(hash);
                }
            }
        } catch (Exception e) {
            // Any failure, including the null checks above, stops the loop. Hashes added before
            // the failure are kept and still logged.
            e.printStackTrace();
        }

        // Each hash is written at debug level under one tag; an empty list logs nothing.
        for (String h : validHashes) {
            Log.d("TEST_H", "TEST_H = " + h);
        }
    }
}
