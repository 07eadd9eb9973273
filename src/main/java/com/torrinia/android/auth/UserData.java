/*
 * Holds the signed-in user's claims decoded from a JWT access token, along with the Auth object
 * and an Android Account. initUser decodes the token's payload segment into a new instance through
 * decodeToken and getDecodedJwt. It then links the Auth, copies the exp claim into its expiresIn
 * and registers the result with the application. The annotated fields are filled from the payload
 * keys named in their SerializedName annotations.
 */
package com.torrinia.android.auth;

import android.accounts.Account;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.model.Auth;
import com.torrinia.android.model.Player;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UserData {

    public static final String USER_DATA_EMAIL = "email";
    public static final String GRANT_TYPE_EMAIL = "password";
    public static final String GRANT_TYPE_SOCIAL = "http://torrinia.com/grants/social";
    public static final String ROLE_USER = "ROLE_USER";
    public static final String ROLE_PLAYER = "ROLE_PLAYER";
    public static final String TOKEN_TYPE_FB = "_facebook";
    public static final String TOKEN_TYPE_GOOGLE = "_google";

    public Player user;
    public Auth mAuth;
    @Expose
    @SerializedName("userId")
    public String userId;
    @Expose
    @SerializedName("roles")
    public List<String> roles = null;
    @Expose
    @SerializedName("exp")
    public Integer exp;
    @Expose
    @SerializedName("iat")
    public String iat;
    @Expose
    @SerializedName("firstName")
    public String firstName;
    @Expose
    @SerializedName("lastName")
    public String lastName;
    @Expose
    @SerializedName("language")
    public String language;
    @Expose
    @SerializedName("uniqueId")
    public String uniqueId;
    @Expose
    @SerializedName("zone")
    public String zone;
    @Expose
    @SerializedName("showOnboarding")
    public Integer showOnboarding;
    @Expose
    @SerializedName("uuid")
    public String uuid;

    private Account mAccount;

    public Auth getAuth() {
        return mAuth;
    }

    /**
     * Returns null when decodeToken yields null; the given Auth is attached only if the payload
     * did not already fill mAuth.
     */
    public static synchronized UserData initUser(Auth auth) {
        UserData user = UserData.decodeToken(auth.accessToken);
        if (user != null) {
            if (user.mAuth == null) {
                user.mAuth = auth;
            }
            user.mAuth.expiresIn = user.exp;
            TorriNiaApplication.Companion.initUserData(user);
            return user;
        }
        return null;
    }

    /**
     * Expects a token with at least two dot-separated segments that decode; otherwise the list has
     * fewer than two entries and get(1) throws an IndexOutOfBoundsException.
     */
    public static synchronized UserData decodeToken(String userDataStr) {

        List<String> decodedJwt = null;
        decodedJwt = getDecodedJwt(userDataStr);

        // A plain Gson instance ignores @Expose, so any field, not only the annotated ones, can be
        // filled from a matching key.
        Gson gson = new Gson();
        // The second JWT segment holds the payload
        String json = decodedJwt.get(1);
        json = json.trim();
        StringReader stringReader = new StringReader(json);
        JsonReader reader = new JsonReader(stringReader);
        reader.setLenient(true);
        return gson.fromJson(reader, UserData.class);

    }

    private static List<String> getDecodedJwt(String userDataStr) {
        List<String> jwkList = new ArrayList<>();

        try {
            // The regex class [.] matches a literal dot, whereas a bare "." would match every
            // character.
            String[] splitString = userDataStr.split("[.]");
            int index = 0;
            // Only the header and payload segments are decoded
            for (String element : splitString) {
                // For a header.payload.signature token, only the header (index 0) and the payload
                // (index 1) are decoded, and the signature is skipped.
                if (index >= 2) {
                    break;
                }
                byte[] decodedBytes = Base64.decode(element.getBytes("UTF-8"), Base64.DEFAULT);
                jwkList.add(new String(decodedBytes, "UTF-8"));

                index++;
            }
        } catch (Exception e) {
            // On failure the segments decoded so far are still returned, so the list may hold zero
            // or one entries.
            Timber.e(e);
            Log.d("Couldnt decode jwt", TorriNiaApplication.Companion.getUserData().userId);
        }
        return jwkList;
    }

    public boolean isUserLoggedIn() {
        // Logged-in state depends only on the uuid claim being present.
        if (uuid != null) {
            return true;
        }
        return false;
    }

    public void setAccount(Account account) {
        mAccount = account;
    }

    public Account getAccount() {
        return mAccount;
    }

}
