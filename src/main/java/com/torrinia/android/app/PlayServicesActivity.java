/*
 * Activity base that owns a Google API client, connects it on creation, disconnects it on stop,
 * and walks the user through Play Services connection errors. A subclass supplies the client
 * through onCreateGoogleApiClient. The resolving flag links the failure callback, the error
 * dialog's cancel listener and onActivityResult. It is raised while a resolution activity or error
 * dialog is pending, so further failures are ignored, and cleared when that flow ends.
 */
package com.torrinia.android.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class PlayServicesActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final int REQUEST_RESOLVE_PLAY_SERVICES_ERROR = 1001;
    private GoogleApiClient mGoogleApiClient;
    boolean mResolvingPlayServicesError = false;

    /**
     * Must return a non-null client, because onCreate calls connect on it and onStop disconnects
     * it.
     */
    protected abstract GoogleApiClient onCreateGoogleApiClient();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoogleApiClient = onCreateGoogleApiClient();
        if (!mResolvingPlayServicesError) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStart() {
         super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            // The subclass hook runs before the client is disconnected, and an
            // IllegalStateException from it is swallowed so the disconnect still happens.
            onDisconnect();
        } catch (IllegalStateException ignored) {}

        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {}

    public void onDisconnect() {}

    @Override
    public void onConnectionSuspended(int i) {}

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        if (mResolvingPlayServicesError) return;

        // Attempt to resolve the error.
        if (result.hasResolution()) {
            try {
                // The flag is raised before launching, so a failure reported while the resolution
                // activity starts is ignored; onActivityResult clears it.
                mResolvingPlayServicesError = true;
                result.startResolutionForResult(this, REQUEST_RESOLVE_PLAY_SERVICES_ERROR);
            } catch (IntentSender.SendIntentException e) {
                // There was an error with the resolution intent. Try again.
                mGoogleApiClient.connect();
            }
        } else {
            // Show the error dialog; cancelling it clears the resolving flag.
            GooglePlayServicesUtil.showErrorDialogFragment(result.getErrorCode(),
                    this, REQUEST_RESOLVE_PLAY_SERVICES_ERROR,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mResolvingPlayServicesError = false;
                        }
                    });
            mResolvingPlayServicesError = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RESOLVE_PLAY_SERVICES_ERROR) {
            // Cleared for any result code, so a cancelled resolution also ends the pending state,
            // but only RESULT_OK leads to a reconnect.
            mResolvingPlayServicesError = false;
            if (resultCode == RESULT_OK) {
                // Make sure the app is not already connected or attempting to connect
                if (!mGoogleApiClient.isConnecting() &&
                        !mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.connect();
                }
            }
        }
    }

    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }
}
