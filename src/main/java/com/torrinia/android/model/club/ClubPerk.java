/*
 * Gson-only description of a club perk with a name, id, availability and optional amount; amount
 * is typed Object, so any JSON value type is accepted.
 */
package com.torrinia.android.model.club;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClubPerk {

   @SerializedName("amount")
   @Expose
   public Object amount;
   @SerializedName("available")
   @Expose
   public Boolean available;
   @SerializedName("hasAmount")
   @Expose
   public Boolean hasAmount;
   @SerializedName("name")
   @Expose
   public String name;
   @SerializedName("perkId")
   @Expose
   public Integer perkId;

}
