/*
 * Base activity that shows the layout held in binding as its content view.
 */
package com.torrinia.android.model

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import com.torrinia.torrinia.databinding.ActivityMainBinding

abstract class FeatureActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so a subclass must assign it before calling super.onCreate, or this
        // line throws.
        setContentView(binding.root)
    }

    override fun onCreate(instance: Bundle?, persisStance: PersistableBundle?) {
        super.onCreate(instance, persisStance)
    }
}
