// A stand-in piece for Google Play services (not part of play-services-base): an Api whose client needs no Google Play services app.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

/**
 * Makes an {@link Api} for the stand-ins of Play services APIs (location, sign-in) whose work is done
 * on the phone itself. The real GoogleApiClient runs it: its client asks for no Play services app, so
 * it connects on the client's looper at once, and disconnects when asked.
 */
public final class LocalApi {
    private LocalApi() {
    }

    public static <O extends Api.ApiOptions> Api<O> create(String name) {
        return new Api<>(name, new Api.AbstractClientBuilder<Client, O>() {
            @Override
            public Client buildClient(Context context, Looper looper, ClientSettings settings, O options,
                                      ConnectionCallbacks connected, OnConnectionFailedListener failed) {
                return new Client(looper, connected);
            }
        }, new Api.ClientKey<>());
    }

    static final class Client implements Api.Client {
        private final Handler handler;
        private final ConnectionCallbacks connected;
        private boolean isConnected;
        private boolean isConnecting;

        Client(Looper looper, ConnectionCallbacks connected) {
            this.handler = new Handler(looper);
            this.connected = connected;
        }

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks progress) {
            isConnecting = true;
            // GoogleApiClient takes the report on its own looper, as a bound service would give it.
            handler.post(() -> {
                // A disconnect that comes before this post runs clears isConnecting, so the client
                // neither reports nor connects; nothing was bound, so nothing needs unbinding.
                if (!isConnecting) return;
                progress.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
                isConnecting = false;
                isConnected = true;
                connected.onConnected(null);
            });
        }

        @Override
        public void disconnect() {
            isConnecting = false;
            isConnected = false;
        }

        @Override
        public void disconnect(String reason) {
            disconnect();
        }

        @Override
        public boolean isConnected() {
            return isConnected;
        }

        @Override
        public boolean isConnecting() {
            return isConnecting;
        }

        /**
         * Unlike the Play services clients built on BaseGmsClient, which need the Play services
         * app and a minimum version of it, this client needs neither.
         */
        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public String getEndpointPackageName() {
            return "";
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        /**
         * No remote service is fetched here, whereas a Play services client asks the service
         * broker for one.
         */
        @Override
        public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }
    }
}
