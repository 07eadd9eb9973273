/*
 * All state is static and shared. onNewToken overwrites sToken, sDeviceId and sFcmObservable
 * together, so the fields stay null until the first token arrives and hold the latest token after
 * that.
 */
package com.torrinia.android.fcm;

import android.provider.Settings;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.player.SubscribeToPushBody;
import com.torrinia.android.util.SubscriberAdapter;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Receives the device's FCM registration token. The token and the device id are published through
 * sFcmObservable, and the main screen subscribes them for push (subsribeForPush).
 */
public class GcFcmInstanceIDService extends FirebaseMessagingService {

    public static Observable<FcmInstance> sFcmObservable;
    public static String sDeviceId;
    public static String sToken;

    @Override
    public void onNewToken(String token) {
        sToken = token;
        sDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Observable.just captures this single FcmInstance. A later token replaces the Observable
        // instead of emitting into it, so subscribers of the old one never see the new token.
        sFcmObservable = Observable.just(new FcmInstance(sDeviceId, sToken));
    }

    public static void subsribeForPush(String deviceId, String token) {
        // The network call runs on the io scheduler and its response goes to a SubscriberAdapter,
        // so nothing here reads the result.
        TorriNiaApiClient.Companion.getApi().subscribeForPushNotificationsRx(new SubscribeToPushBody(token, deviceId))
                .subscribeOn(Schedulers.io())
                .subscribe(new SubscriberAdapter<DefaultResponse>());
    }

    public static class FcmInstance {
        public String mDeviceId;
        public String mToken;

        public FcmInstance(String deviceId, String token) {
            mDeviceId = deviceId;
            mToken = token;
        }
    }
}
