/*
 * Groups an optional age range, gender and ITN range; each may be null.
 */
package com.torrinia.android.activities.model

data class PlayerRequirements(val age: AgeRange?, val gender:String? , val itn: ItnRange?)
