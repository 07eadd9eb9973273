/*
 * Adapts a single-argument function into a LiveData Observer, forwarding each emitted value to it.
 * equals and hashCode delegate to that function, so separate adapters wrapping one function are
 * treated as the same observer.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class zzau(private val function: Function1<Any?, Unit>) :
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
