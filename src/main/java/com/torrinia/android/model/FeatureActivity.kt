package com.torrinia.android.model

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import com.torrinia.torrinia.databinding.ActivityMainBinding

abstract class FeatureActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    /**
     * binding is lateinit and read here, so it must be assigned before onCreate runs.
     */
    override fun onCreate(instance: Bundle?, persisStance: PersistableBundle?) {
        setContentView(binding.root)
    }
}
