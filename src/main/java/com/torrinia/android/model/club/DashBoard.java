/*
 * Gson container for the recent, popular and favorite club lists; each entry wraps a single
 * ClubInfo under the "clubInfo" key, and none of these types is Parcelable.
 */
package com.torrinia.android.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashBoard {

   @SerializedName("recent")
   public List<Recent> recent;
   @SerializedName("popular")
   public List<Popular> popular;
   @SerializedName("favorites")
   public List<Favorite> favorites;

   public static class Popular {

      @SerializedName("clubInfo")
      public ClubInfo clubInfo;
   }

   public static class Recent {
      @SerializedName("clubInfo")
      public ClubInfo clubInfo;
   }

   public static class Favorite {

      @SerializedName("clubInfo")
      public ClubInfo clubInfo;

   }
}
