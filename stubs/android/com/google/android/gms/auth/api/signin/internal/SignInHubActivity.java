// A stand-in for Google Play services' sign-in screen, SignInHubActivity (com.google.android.gms:play-services-auth); not the real SDK.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The Google sign-in screen, started for its result: it asks for the Google account's first and last name and e-mail
 * (an empty one is refused) and returns the e-mail; the names stay with the device's account for GoogleAuthUtil;
 * back cancels (a result without an account, as the real screen gives).
 */
public class SignInHubActivity extends Activity {
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.EMAIL";
    /** The first and last name of each account signed in on this device, by e-mail. */
    public static final Map<String, String[]> NAMES = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Sign in with Google");
        setResult(RESULT_CANCELED, new Intent());
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        EditText first = new EditText(this);
        first.setId(android.R.id.text1);
        first.setHint("First name");
        column.addView(first);
        EditText last = new EditText(this);
        last.setId(android.R.id.text2);
        last.setHint("Last name");
        column.addView(last);
        EditText email = new EditText(this);
        email.setId(android.R.id.edit);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        column.addView(email);
        Button next = new Button(this);
        next.setText("Continue");
        next.setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            String firstName = first.getText().toString().trim();
            String lastName = last.getText().toString().trim();
            if (firstName.isEmpty()) {
                first.setError("Enter a first name");
            } else if (lastName.isEmpty()) {
                last.setError("Enter a last name");
            } else if (address.isEmpty()) {
                email.setError("Enter an e-mail");
            } else {
                NAMES.put(address, new String[]{firstName, lastName});
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, address));
                finish();
            }
        });
        column.addView(next);
        setContentView(column);
    }
}
