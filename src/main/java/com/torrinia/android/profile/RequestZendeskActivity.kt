/*
 * Activity that, on creation, immediately opens the Zendesk support request screen, without
 * setting a layout of its own.
 */
package com.torrinia.android.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import zendesk.support.request.RequestActivity

class RequestZendeskActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RequestActivity.builder().show(this)
    }
}
