/*
 * Adapts a one-argument function to an Observer. Equality and hash code follow the wrapped
 * function, so two adapters around the same function compare equal.
 */
package com.torrinia.android.leaderboard.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function : Function1<Any?, Unit>) : Observer<Any>, FunctionAdapter {
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    override fun getFunctionDelegate() = function
    override fun hashCode() = functionDelegate.hashCode()
    override fun onChanged(value: Any) = function.invoke(value)
}
