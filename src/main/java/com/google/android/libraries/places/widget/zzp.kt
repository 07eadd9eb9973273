/*
 * Turns a Kotlin function of one argument into a LiveData Observer that passes every new value to
 * it. Identity comes from the wrapped function, so wrappers around one function compare equal and
 * hash alike.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class zzp(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean =
      other is Observer<*> &&
          other is FunctionAdapter &&
          getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
