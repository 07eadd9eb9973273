/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that calls it with each changed
 * value. Equality and hashing use the wrapped function, so two wrappers around the same function
 * count as the same observer.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class zzag(private val function: Function1<Any?, Unit>) :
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
