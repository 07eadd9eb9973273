/*
 * Declares an empty class with no properties, methods or state.
 */
package com.torrinia.android.model

class Android
