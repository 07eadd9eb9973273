/*
 * Callback pair reporting that a save completed or failed with a throwable.
 */
package com.torrinia.android.profile

interface ISaveChanges {
  fun onSuccess()
  fun onError(throwable: Throwable)
}
