// A stand-in for Google Play services' sign-in screen, SignInHubActivity (com.google.android.gms:play-services-auth); not the real SDK.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The Google sign-in screen, started for its result: it asks for the Google account's e-mail (an empty one is refused)
 * and returns it; back cancels (a result without an account, as the real screen gives).
 */
public class SignInHubActivity extends Activity {
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.EMAIL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Sign in with Google");
        setResult(RESULT_CANCELED, new Intent());
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        EditText email = new EditText(this);
        email.setId(android.R.id.edit);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        column.addView(email);
        Button next = new Button(this);
        next.setText("Continue");
        next.setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            if (address.isEmpty()) {
                email.setError("Enter an e-mail");
            } else {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, address));
                finish();
            }
        });
        column.addView(next);
        setContentView(column);
    }
}
