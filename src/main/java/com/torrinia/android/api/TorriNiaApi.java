/*
 * Declares the app's HTTP calls as a Retrofit service. Retrofit builds an implementation at
 * runtime: each method's annotations become a request, and its return type becomes the object the
 * caller subscribes to or awaits. Paths without a scheme resolve against the base URL of the
 * Retrofit instance that creates the proxy, while absolute URLs in the annotations go to their own
 * hosts and ignore it. Most calls return RxJava 1 Observables, and a few return Single, Deferred
 * or a plain Call, so that instance needs a call adapter for each of these kinds. The nested
 * Params class supplies query names that several methods share.
 */
package com.torrinia.android.api;

import com.torrinia.android.activities.model.ActivitiesResponse;
import com.torrinia.android.activities.model.ActivityGC;
import com.torrinia.android.activities.model.ActivityResponse;
import com.torrinia.android.activities.model.Link;
import com.torrinia.android.api.auth.ChangePasswordRequestBody;
import com.torrinia.android.api.auth.ConvertToOathResponse;
import com.torrinia.android.api.auth.EmailExistsResponse;
import com.torrinia.android.api.auth.JwtResponse;
import com.torrinia.android.api.auth.RegisterUserResponse;
import com.torrinia.android.api.club.AutoCompleteResponse;
import com.torrinia.android.api.club.ClubCallRequestBody;
import com.torrinia.android.api.club.DashBoardResponse;
import com.torrinia.android.api.club.FavoriteResponse;
import com.torrinia.android.api.club.GetClubResponse;
import com.torrinia.android.api.club.GetSearchResponse;
import com.torrinia.android.api.club.MembershipsResponse;
import com.torrinia.android.api.club.NewClubListResponse;
import com.torrinia.android.api.club.NewGetClubResponse;
import com.torrinia.android.api.club.NewGetSlotsResponse;
import com.torrinia.android.api.payments.DeleteCardResponseBody;
import com.torrinia.android.api.payments.EditCardRequestBody;
import com.torrinia.android.api.payments.EditCardResponseBody;
import com.torrinia.android.api.payments.GetCreditCardsResponse;
import com.torrinia.android.api.player.PlayerResponse;
import com.torrinia.android.api.player.PlayersResponse;
import com.torrinia.android.api.player.RatingsResponse;
import com.torrinia.android.api.player.SubscribeToPushBody;
import com.torrinia.android.api.reservation.CreateReservationResponse;
import com.torrinia.android.api.reservation.GetContextResponse;
import com.torrinia.android.api.reservation.GetReservationListResponse;
import com.torrinia.android.api.reservation.GetSuggestionsResponse;
import com.torrinia.android.api.reservation.GetWeatherResponse;
import com.torrinia.android.api.reservation.ReservationRequestBody;
import com.torrinia.android.api.slot.GetSlotsResponse;
import com.torrinia.android.api.stats.GetStatsResponse;
import com.torrinia.android.api.stream.GetStreamTokenResponse;
import com.torrinia.android.api.stream.GetTimeLineFeedsResponse;
import com.torrinia.android.api.utilities.GetCountriesResponse;
import com.torrinia.android.api.utilities.GetSportsResponse;
import com.torrinia.android.chat.persistence.ConversationsResponse;
import com.torrinia.android.chat.persistence.MessagePayload;
import com.torrinia.android.chat.persistence.MessagesResponse;
import com.torrinia.android.chat.persistence.UnreadConversationsCountResponse;
import com.torrinia.android.chat.persistence.UnreadMessagesCountResponse;
import com.torrinia.android.feeds.model.AdsResponse;
import com.torrinia.android.leaderboard.model.ChampionshipResponse;
import com.torrinia.android.leaderboard.model.ComparisonResponse;
import com.torrinia.android.leaderboard.model.InviteesResponse;
import com.torrinia.android.leaderboard.model.JoinRequestBody;
import com.torrinia.android.leaderboard.model.LeadPlayerResponse;
import com.torrinia.android.leaderboard.model.apimodel.ChampContextResponse;
import com.torrinia.android.leaderboard.model.apimodel.InviteBody;
import com.torrinia.android.leaderboard.model.apimodel.SuggestedPlayersResponse;
import com.torrinia.android.model.CityInfoResponse;
import com.torrinia.android.model.GcLocation;
import com.torrinia.android.model.LocationInfo;
import com.torrinia.android.model.MediaViewLinkResponse;
import com.torrinia.android.model.Newsletter;
import com.torrinia.android.model.OfficialRatingResponse;
import com.torrinia.android.model.PayloadPrivacySettings;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.RegisterRequest;
import com.torrinia.android.model.ValidateLicenseResponse;
import com.torrinia.android.model.ValidationRating;
import com.torrinia.android.model.matches.DisputeMatchRequestBody;
import com.torrinia.android.model.matches.MatchContextResponse;
import com.torrinia.android.model.matches.MatchPayload;
import com.torrinia.android.model.matches.MatchResponse;
import com.torrinia.android.model.matches.MatchesResponse;
import com.torrinia.android.model.matches.UnconfirmedGamesCountResponse;
import com.torrinia.android.model.payment.CardSetupResponse;
import com.torrinia.android.model.reservation.OnWaitingListResponse;
import com.torrinia.android.model.reservation.WaitingListResponse;
import com.torrinia.android.model.videostreamings.AsportEvents;
import com.torrinia.android.model.videostreamings.AsportVideo;

import java.util.Map;

import kotlinx.coroutines.Deferred;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;
import rx.Single;

public interface TorriNiaApi {

    // region PLAYERS
    @GET("player/stats/all")
    Observable<GetStatsResponse> getStatsRx(@Query("day") Integer date, @Query("period") String period, @Query(Params.QUERY_SPORTS) String sport);

    /**
     * term is marked encoded = true, so Retrofit inserts it exactly as given. The caller must
     * percent-encode it first, for example passing "a%20b" for "a b". Otherwise a raw "&" in the
     * text would start a new query parameter. A null clubId or term drops that parameter.
     */
    @GET("player/profiles")
    Observable<PlayersResponse> getPlayersRx(@Query(Params.QUERY_PAGE_CURRENT) Integer pageCurrent, @Query(Params.QUERY_PAGE_LIMIT) Integer pageLimit,
                                             @Query("clubId") String clubId, @Query(value = Params.QUERY_TERM, encoded = true) String term);

    @GET("player/profile/{uuid}")
    Observable<PlayerResponse> getPlayerByIdRx(@Path("uuid") String uuid);

    // Retrofit only allows a @Body on DELETE when declared through @HTTP with hasBody
    @HTTP(method = "DELETE", path = "auth/register", hasBody = true)
    Observable<DefaultResponse> deleteUserRx(@Body RegisterRequest player);

    /**
     * Uses the same auth/register path as deleteUserRx but sends no body, so the request carries
     * only the headers the client adds.
     */
    @DELETE("auth/register")
    Observable<DefaultResponse> deleteGCAccount();

    /**
     * The player object is serialized by the converter on the Retrofit instance, and whatever
     * fields that converter writes are what the server receives.
     */
    @PUT("player/profile")
    Observable<PlayerResponse> editPlayerRx(@Body Player player);

    /**
     * Same verb and path as editPlayerRx. The two calls differ only in the shape of the body, here
     * a PayloadPrivacySettings.
     */
    @PUT("player/profile")
    Observable<PlayerResponse> savePrivacySettingsRx(@Body PayloadPrivacySettings player);

    @PUT("player/profile/onboarding")
    Observable<DefaultResponse> updateOnBoardingRx();

    /**
     * Both arguments become path segments, so setFlag("x", "true") requests
     * player/profile/flag/x/true. A null for either makes Retrofit throw.
     */
    @PUT("player/profile/flag/{flag}/{value}")
    Observable<DefaultResponse> setFlag(@Path("flag") String flag, @Path("value") String value);

    @GET("player/club-memberships")
    Observable<MembershipsResponse> getMemberships();

    @POST("club/{uuid}/membershiprequest")
    Observable<DefaultResponse> claimMembershipRx(@Path("uuid") String clubId);

    /**
     * Shares its path with claimMembershipRx; only the verb, DELETE instead of POST, tells the two
     * requests apart.
     */
    @DELETE("club/{uuid}/membershiprequest")
    Observable<DefaultResponse> deleteMembershipRx(@Path("uuid") String clubId);

    @GET("player/profile/newsletter")
    Observable<Newsletter> getNewsletter();

    @PUT
    Observable<ResponseBody> uploadImageRx(@Url String url, @Header("Content-Type") String contentType, @Body RequestBody body);

    @PUT("social/location")
    Observable<DefaultResponse> updateLocationRx(@Body GcLocation location);

    /**
     * Both the match id and the picture id are path segments, so neither may be null.
     */
    @DELETE("matches/{uuid}/picture/{id}")
    Observable<DefaultResponse> deleteImageRx(@Path("uuid") String matchId, @Path("id") String pictureId);

    @GET("player/ratings")
    Observable<RatingsResponse> getRatingsRx();

    @Multipart
    @POST("https://prod-env.example/api/service/v3/player/avatar")
    Call<DefaultResponse> uploadUserImageRx(@Part MultipartBody.Part file);

    // endregion PLAYERS

    // region CLUBS

    @GET("slots/search")
    Observable<GetSearchResponse> getSearchRx(@Query(Params.QUERY_PAGE_CURRENT) Integer pageCurrent, @Query(Params.QUERY_PAGE_LIMIT) Integer pageLimit,
                                              @QueryMap Map<String, String> filters);

    /**
     * slotType is varargs, and Retrofit repeats the parameter once per element: ("A", "B") gives
     * slotType=A&slotType=B, and an empty array sends none. The Integer date goes out under "day",
     * the value of Params.QUERY_DATE.
     */
    @GET("slots/club/{uuid}")
    Observable<NewGetSlotsResponse> getSlotsByClubIdRx(@Path("uuid") String clubId, @Query(Params.QUERY_DATE) Integer date, @Query(Params.QUERY_FLOWS) String flows,
                                                       @Query("slotType") String... slotType);

    /**
     * A null timestamp leaves the parameter out, so the club details are requested without one.
     */
    @GET("club/details/{uuid}")
    Observable<NewGetClubResponse> getNewClubByIdRx(@Path("uuid") String clubId, @Query("timestamp") Integer timestamp);

    /**
     * Longitude and latitude are sent under the names held in Params, so renaming either constant
     * changes this request.
     */
    @GET("club/search/dashboard")
    Observable<DashBoardResponse> getDashBoardRx(@Query("limit") Integer limit, @Query(Params.QUERY_LONGITUDE) Double longitude, @Query(Params.QUERY_LATITUDE) Double latitude);

    /**
     * Unlike getPlayersRx, the term is not marked encoded here, so Retrofit percent-encodes it and
     * the caller passes raw text.
     */
    @GET("club/autocomplete")
    Observable<AutoCompleteResponse> autocompleteSearchRx(@Query(Params.QUERY_PAGE_CURRENT) Integer pageCurrent, @Query(Params.QUERY_PAGE_LIMIT) Integer pageLimit, @Query(Params.QUERY_TERM) String query);

    /**
     * The path has no leading slash, so it is appended to the base URL's path instead of starting
     * from the host root. The two Boolean flags go out as "true" or "false" under "details" and
     * "courts". date is a String sent as "date", unlike the Integer "day" used elsewhere.
     */
    @GET("api/service/club/{id}")
    Observable<GetClubResponse> getClubByIdRx(@Path("id") String id, @Query(Params.QUERY_DETAILS) Boolean withDetails,
                                              @Query(Params.QUERY_COURTS) Boolean withCourts, @Query("date") String date,
                                              @Query(Params.QUERY_TIME) Integer time);

    @GET("api/service/v2/slots/")
    Observable<GetSlotsResponse> getSlotsRx(@Query(Params.QUERY_PAGE_CURRENT) Integer pageCurrent,
                                            @Query(Params.QUERY_PAGE_LIMIT) Integer pageLimit, @QueryMap Map<String, String> filters);

    /**
     * The club id goes in the path and the call details go in the JSON body, so both must be
     * present.
     */
    @POST("club/call/{uuid}")
    Observable<DefaultResponse> registerCallClubRx(@Path("uuid") String clubId, @Body ClubCallRequestBody clubCallRequestBody);

    @POST("favorite/club/{uuid}")
    Observable<FavoriteResponse> addFavoriteClubRx(@Path("uuid") String uuid);

    /**
     * Uses the same path as addFavoriteClubRx; POST adds and DELETE removes, and both return a
     * FavoriteResponse.
     */
    @DELETE("favorite/club/{uuid}")
    Observable<FavoriteResponse> removeFavoriteClubRx(@Path("uuid") String uuid);

    /**
     * Unlike most lists here, date is a String under "date", while time and the paging values use
     * the shared Params names.
     */
    @GET("favorites")
    Observable<NewClubListResponse> getFavoriteClubsRx(@Query("date") String date,
                                                       @Query(Params.QUERY_TIME) Integer time,
                                                       @Query(Params.QUERY_PAGE_CURRENT) Integer pageCurrent,
                                                       @Query(Params.QUERY_PAGE_LIMIT) Integer pageLimit);

    // endregion CLUBS

    // region AUTH

    @POST("auth/register")
    Observable<RegisterUserResponse> registerUserRx(@Body RegisterRequest registerRequest);

    /**
     * The email travels in the query string, percent-encoded by Retrofit, and the POST body is
     * empty.
     */
    @POST("auth/forgot")
    Observable<DefaultResponse> forgotPasswordRx(@Query("email") String email);

    @POST("auth/changepassword")
    Observable<DefaultResponse> changePasswordRx(@Body ChangePasswordRequestBody changePasswordRequestBody);

    /**
     * Like forgotPasswordRx, the email is sent as a query parameter on an otherwise empty POST.
     */
    @POST("auth/emailexists")
    Observable<EmailExistsResponse> checkEmailExistsRx(@Query("email") String email);

    @GET("auth/verification/email/resend")
    Observable<DefaultResponse> verifyEmail();

    @FormUrlEncoded
    @POST("auth/third-party-token/{client}")
    Observable<JwtResponse> authTokenRx(@Path("client") String client, @Field("user_token") String token);
    // endregion AUTH

    // region PAYMENT

    @POST("payment/card/setup")
    Observable<CardSetupResponse> setupCreditCardRx();

    /**
     * A PUT with no body: only the card id in the path says which card to change.
     */
    @PUT("payment/card/default/{id}")
    Observable<EditCardResponseBody> makeDefaultCreditCardRx(@Path("id") String cardId);

    @GET("payment/card/{id}")
    Observable<GetCreditCardsResponse> getCardByIdRx(@Path("id") String id);

    /**
     * The list and the single-card lookup in getCardByIdRx both return GetCreditCardsResponse.
     * Paging arguments left null are omitted.
     */
    @GET("payment/cards")
    Observable<GetCreditCardsResponse> getCreditCardsRx(@Query(Params.QUERY_PAGE_CURRENT) Integer pageCurrent, @Query(Params.QUERY_PAGE_LIMIT) Integer pageLimit);

    /**
     * The card id goes in the path and the edited fields go in the body. The reply type matches
     * makeDefaultCreditCardRx.
     */
    @PUT("payment/card/{id}")
    Observable<EditCardResponseBody> editCreditCardRx(@Path("id") String cardId, @Body EditCardRequestBody editCardRequestBody);

    @DELETE("payment/card/{id}")
    Observable<DeleteCardResponseBody> deleteCreditCardRx(@Path("id") String cardId);

    // endregion PAYMENT

    // region RESERVATIONS

    @GET("reservations")
    Observable<GetReservationListResponse> getReservationListRx(@Query("period") String period, @Query("championshipId") String championshipId, @Query(Params.QUERY_PAGE_CURRENT) Integer pageCurrent, @Query(Params.QUERY_PAGE_LIMIT) Integer pageLimit);

    /**
     * Reading a single reservation returns the same response type that creating or editing one
     * does.
     */
    @GET("reservation/{uuid}")
    Observable<CreateReservationResponse> getReservationByIdRx(@Path("uuid") String id);

    @POST("reservation")
    Observable<CreateReservationResponse> createReservationRx(@Body ReservationRequestBody reservationRequestBody);

    /**
     * Takes the same body as createReservationRx but uses PUT and adds the reservation id as a
     * path segment.
     */
    @PUT("reservation/{uuid}")
    Observable<CreateReservationResponse> editReservationRx(@Path("uuid") String id, @Body ReservationRequestBody reservationRequestBody);

    @DELETE("reservation/{uuid}")
    Observable<DefaultResponse> deleteReservationRx(@Path("uuid") String id);

    /**
     * All three filters are optional query values, and any that are null are dropped from the URL.
     */
    @GET("reservation/partner/suggestions")
    Observable<GetSuggestionsResponse> getPartnerSuggestionRx(@Query("clubId") String clubId, @Query("courtId") String courtId, @Query("timestamp") Integer timestamp);

    /**
     * Every argument here is optional; each null is omitted, so the URL carries only the values
     * supplied. Booleans are written "true" or "false". partnerIds is a single String sent as one
     * parameter, so any joining of several ids must happen before the call.
     */
    @GET("reservation/context")
    Observable<GetContextResponse> getReservationContextRx(@Query("duration") Integer duration, @Query("courtId") String courtId,
                                                           @Query("startDateTime") Integer startDateTime, @Query("withGuest") Boolean withGuest,
                                                           @Query("numberOfGuests") Integer numberOfGuests, @Query("ballMachine") Boolean ballMachine,
                                                           @Query("paymentMethod") String paymentMethod, @Query("partnerIds") String partnerIds,
                                                           @Query("championshipId") String championshipId, @Query("voucherCode") String voucherCode,
                                                           @Query("reservationId") String reservationId);

    /**
     * Both values are path segments and neither may be null: ("c1", 1000) requests
     * club/weather/c1/1000.
     */
    @GET("club/weather/{clubId}/{timestamp}")
    Observable<GetWeatherResponse> getWeatherRx(@Path("clubId") String clubId, @Path("timestamp") Integer timestamp);

    @GET("reservation/waiting")
    Observable<WaitingListResponse> getWaitingList();

    /**
     * GET, POST and DELETE on the same reservation/waiting/{uuid} path make up the three
     * waiting-entry calls; only the verb separates them.
     */
    @GET("reservation/waiting/{uuid}")
    Observable<OnWaitingListResponse> getWaitingReservation(@Path("uuid") String id);

    @POST("reservation/waiting/{uuid}")
    Observable<DefaultResponse> addToWaitingList(@Path("uuid") String id);

    @DELETE("reservation/waiting/{uuid}")
    Observable<DefaultResponse> removeFromWaitingList(@Path("uuid") String id);
    // endregion RESERVATIONS

    // region SOCIAL/FRIENDS

    @GET("social/friends")
    Observable<PlayersResponse> getFriendsRx(@Query(Params.QUERY_PAGE_CURRENT) Integer pageCurrent, @Query(Params.QUERY_PAGE_LIMIT) Integer pageLimit,
                                             @Query("clubId") String clubId, @Query(value = Params.QUERY_TERM, encoded = true) String term, @Query("courtId") String courtId,
                                             @Query("timestamp") Integer timestamp);

    /**
     * The Java argument distance is sent under "range". The term is not marked encoded here,
     * unlike in getFriendsRx, so raw text is expected. Every filter left null is omitted.
     */
    @GET("social/find")
    Observable<PlayersResponse> findPlayerRx(@Query(Params.QUERY_PAGE_CURRENT) Integer pageCurrent, @Query(Params.QUERY_PAGE_LIMIT) Integer pageLimit,
                                             @Query("clubId") String clubId, @Query(Params.QUERY_TERM) String query,
                                             @Query("ageFrom") Integer ageFrom, @Query("ageTo") Integer ageTo, @Query("gender") String gender,
                                             @Query("skill") String skill, @Query("longitude") Double longitude,
                                             @Query("latitude") Double latitude, @Query("range") Integer distance,
                                             @Query("includeFavorites") Boolean includeFavorites);

    @POST("social/friend/add/{uuid}")
    Observable<PlayerResponse> addFriendRx(@Path("uuid") String uuid);

    @POST("social/friend/accept/{uuid}")
    Observable<PlayerResponse> acceptFriendRx(@Path("uuid") String uuid);

    /**
     * Reject, remove and revoke each use DELETE on their own path, while add and accept use POST.
     * All five return a PlayerResponse.
     */
    @DELETE("social/friend/reject/{uuid}")
    Observable<PlayerResponse> rejectFriendRx(@Path("uuid") String uuid);

    @DELETE("social/friend/remove/{uuid}")
    Observable<PlayerResponse> removeFriendRx(@Path("uuid") String uuid);

    @DELETE("social/friend/revoke/{uuid}")
    Observable<PlayerResponse> revokeFriendRx(@Path("uuid") String uuid);

    @POST("matches/championship/{uuid}/watchlist/{playerId}")
    Observable<PlayersResponse> addPlayerToWatchlist(@Path("uuid") String uuid, @Path("playerId") String playerId);

    /**
     * Uses the same path as addPlayerToWatchlist; the verb decides between adding and deleting,
     * and both return a PlayersResponse.
     */
    @DELETE("matches/championship/{uuid}/watchlist/{playerId}")
    Observable<PlayersResponse> deletePlayerFromWatchlist(@Path("uuid") String uuid, @Path("playerId") String playerId);
    // endregion SOCIAL/FRIENDS

    // region SUGGESTION
    @GET("matches/partner/suggestion")
    Observable<PlayersResponse> getMatchPartnerSuggestions();

    /**
     * Both query values are optional; with both null the request has no query string.
     */
    @GET("widget/content/ads")
    Observable<AdsResponse> getAdsRx(@Query("location") String location, @Query("resourceId") String resourceId);
    // endregion SUGGESTION

    // region UTILITY
    @GET("utilities/supported/sports")
    Observable<GetSportsResponse> getSportsRx();

    @GET("utilities/supported/countries")
    Observable<GetCountriesResponse> getCountriesRx();
    // endregion UTILITY

    // region FEEDS
    @Headers({"Stream-Auth-Type: jwt", "Content-Type: application/json"})
    @GET("https://api.stream-io-api.com/api/v1.0/enrich/feed/user_timeline/{user_id}/?api_key=YOUR_STREAM_API_KEY")
    Single<GetTimeLineFeedsResponse> getSingleClubPost(@Header("Authorization") String token, @Path("user_id") String userId, @Query("limit") Integer limit, @Query("id_gte") String idLt);

    @Headers({"Stream-Auth-Type: jwt", "Content-Type: application/json"})
    @GET("https://api.stream-io-api.com/api/v1.0/enrich/feed/user_timeline/{user_id}/?api_key=YOUR_STREAM_API_KEY")
    Single<GetTimeLineFeedsResponse> getUserTimelineFeedsRx(@Header("Authorization") String token, @Path("user_id") String userId, @Query("limit") Integer limit, @Query("offset") Integer offset);

    /**
     * Returns a Kotlin coroutines Deferred, which the caller awaits rather than subscribes to.
     * This requires a call adapter that produces Deferred.
     */
    @GET("auth/stream/token")
    Deferred<GetStreamTokenResponse> getStreamTokenResponseRx();
    // endregion FEEDS

    // region MATCHES NEW APIs
    @GET("matches")
    Observable<MatchesResponse> getMatchListRx(@Query("pageLimit") Integer pageLimit, @Query("pageCurrent") Integer pageCurrent, @Query("playerId") String playerId, @Query("championshipId") String championshipId);

    /**
     * The match id goes in the path, and a null id makes Retrofit throw before sending.
     */
    @GET("matches/{uuid}")
    Observable<MatchResponse> getMatchRx(@Path("uuid") String matchId);

    @POST("matches")
    Observable<MatchResponse> createMatchRx(@Body MatchPayload matchPayload);

    /**
     * Edits use PATCH with the same MatchPayload type that createMatchRx posts.
     */
    @PATCH("matches/{uuid}")
    Observable<MatchResponse> editMatchRx(@Path("uuid") String matchId, @Body MatchPayload matchPayload);

    /**
     * The delete returns a MatchesResponse, the same list type that confirmMatchRx returns.
     */
    @DELETE("matches/{uuid}")
    Observable<MatchesResponse> deleteMatchRx(@Path("uuid") String matchId);

    @GET("matches/unconfirmed/count")
    Observable<UnconfirmedGamesCountResponse> getUnconfirmedGamesCount();

    /**
     * The Integer date is sent under the literal key "date", not the "day" held in
     * Params.QUERY_DATE.
     */
    @GET("matches/context")
    Observable<MatchContextResponse> getMatchContextRx(@Query("date") Integer date, @Query("opponentId") String opponentId, @Query("sport") String sport);

    @POST("matches/{uuid}/confirmation")
    Observable<MatchesResponse> confirmMatchRx(@Path("uuid") String matchId);

    @POST("matches/{uuid}/dispute")
    Observable<DefaultResponse> disputeMatchRx(@Path("uuid") String matchId, @Body DisputeMatchRequestBody disputeRequest);

    /**
     * The reminder body reuses the chat MessagePayload type.
     */
    @POST("matches/{uuid}/remind")
    Observable<DefaultResponse> remindConfirmation(@Path("uuid") String matchId, @Body MessagePayload payload);

    /**
     * Absolute URL, so the base URL is bypassed. The federation and user id are path segments and
     * both are required.
     */
    @GET("https://app-api.example/federation/federations/{fed}/{userId}/rating")
    Observable<OfficialRatingResponse> getOfficialRating(@Path("fed") String federation, @Path("userId") String userId);

    @GET("https://app-api.example/federation/federations/{fed}/{userId}/rating/raw")
    Observable<ValidateLicenseResponse> getOfficialRatingRaw(@Path("fed") String federation, @Path("userId") String userId);

    /**
     * validateLicense and addLicense post the same ValidationRating body to sibling paths. The
     * first targets validate-license and the second map-license.
     */
    @POST("https://app-api.example/federation/federations/{fed}/validate-license")
    Observable<ValidateLicenseResponse> validateLicense(@Path("fed") String federation, @Body ValidationRating licenseInfo);

    @POST("https://app-api.example/federation/federations/{fed}/map-license")
    Observable<ValidateLicenseResponse> addLicense(@Path("fed") String federation, @Body ValidationRating licenseInfo);

    /**
     * A DELETE with no body: the only argument is the federation path segment.
     */
    @DELETE("https://app-api.example/federation/federations/{fed}/map-license")
    Observable<ValidateLicenseResponse> removeLicense(@Path("fed") String federation);
    // endregion MATCHES NEW APIs

    // region CHAMP
    @POST("matches/championship/optin/{uuid}")
    Observable<DefaultResponse> joinChamp(@Path("uuid") String matchId, @Body JoinRequestBody context);

    @GET("matches/my-championships")
    Observable<ChampionshipResponse> getChamps(@Query("pageLimit") Integer pageLimit, @Query("pageCurrent") Integer pageCurrent);

    /**
     * voucherCode and the promoId argument, sent as promotionId, are both optional and dropped
     * when null.
     */
    @GET("matches/championship/optin/{uuid}/context")
    Observable<ChampContextResponse> getChampContext(@Path("uuid") String uuid, @Query(value = "voucherCode") String voucherCode, @Query(value = "promotionId") String promoId);

    /**
     * Paging uses the literal keys pageLimit and pageCurrent, which match the values of the Params
     * constants.
     */
    @GET("matches/championship/{uuid}/suggestions")
    Observable<SuggestedPlayersResponse> getSuggestedPlayers(@Path("uuid") String uuid, @Query("pageLimit") Integer pageLimit, @Query("pageCurrent") Integer pageCurrent);

    /**
     * uuid1 is sent as term, uuid2 as pageLimit and uuid3 as pageCurrent, so callers must pass
     * them in that order.
     */
    @GET("matches/championship/{uuid}/invites")
    Observable<InviteesResponse> getInvitees(@Path("uuid") String uuid, @Query("term") String uuid1, @Query("pageLimit") Integer uuid2, @Query("pageCurrent") Integer uuid3);

    @POST("matches/championship/{uuid}/invites")
    Observable<DefaultResponse> invitePlayerToChamp(@Path("uuid") String uuid, @Body InviteBody inviteRequest);

    /**
     * The championship id in the path is the only input; the DELETE carries no body.
     */
    @DELETE("matches/championship/{uuid}/autocharge")
    Observable<DefaultResponse> cancelAutocharge(@Path("uuid") String uuid);

    @GET("matches/championship/{uuid}/comparisons")
    Observable<ComparisonResponse> getChampComparisons(@Path("uuid") String uuid);

    /**
     * Every filter after uuid is optional, and nulls are dropped. Query values appear in argument
     * order: only "c1", 20 and 1 gives matches/leaderboard/c1?pageLimit=20&pageCurrent=1. The
     * argument watchList is sent under "watchlist".
     */
    @GET("matches/leaderboard/{uuid}")
    Observable<LeadPlayerResponse> getChampPlayers(
            @Path("uuid") String uuid,
            @Query("pageLimit") Integer pageLimit, @Query("pageCurrent") Integer pageCurrent,
            @Query("aroundMyRank") Boolean aroundMyRank, @Query("gender") String gender,
            @Query("longitude") Double longitude, @Query("latitude") Double latitude,
            @Query("ageFrom") Integer ageFrom, @Query("ageTo") Integer ageTo, @Query("leagueId") String leagueId,
            @Query("playerName") String playerName, @Query("clubId") String clubId,
            @Query("watchlist") Boolean watchList);

    /**
     * The pagelimit argument goes out as pageLimit, and both ids are path segments.
     */
    @GET("matches/leaderboard/{uuid}/{challengeId}")
    Observable<LeadPlayerResponse> getPlayerFromChallenge(@Path("uuid") String uuid, @Path("challengeId") String challengeId,
                                                          @Query("pageLimit") Integer pagelimit, @Query("pageCurrent") Integer pageCurrent);
    // endregion CHAMP

    // region STREAMING

    @GET("https://admin.asport.tv/api/v1/event/{id}/playout")
    Observable<AsportVideo> getVideoAsport(@Path("id") String eventId);

    /**
     * This and the next two calls use absolute URLs on a separate streaming host, so the base URL
     * plays no part.
     */
    @GET("https://streaming-gateway.example/prod/asport/events")
    Observable<AsportEvents> getVideoEvents();

    @GET("https://streaming-gateway.example/prod/asport/events/{id}")
    Observable<AsportEvents> getSingleVideoEvent(@Path("id") String eventId);

    /**
     * Returns a MediaViewLinkResponse for the given event id.
     */
    @GET("https://streaming-gateway.example/prod/asport/share/{id}")
    Observable<MediaViewLinkResponse> shareLink(@Path("id") String eventId);

    /**
     * Subscribing posts a JSON body, while unsubscribing below passes its values as query
     * parameters on a DELETE.
     */
    @POST("player/push/subscribe")
    Observable<DefaultResponse> subscribeForPushNotificationsRx(@Body SubscribeToPushBody payload);

    /**
     * All three identifiers travel in the query string; any that are null are omitted.
     */
    @DELETE("player/push/unsubscribe")
    Observable<DefaultResponse> unsubscribeForPushNotificationsRx(@Query("token") String token, @Query("device") String device, @Query("deviceId") String deviceId);

    /**
     * placeId is percent-encoded into the query.
     */
    @GET("widget/place")
    Observable<CityInfoResponse> getFromPlaceIdCacheRx(@Query("placeId") String placeId);

    /**
     * No arguments, and an absolute URL on an outside host, so the base URL and its path play no
     * part.
     */
    @GET("https://freegeoip.app/json/")
    Observable<LocationInfo> getLocationInfo();
    // endregion STREAMING

    // region ACTIVITIES
    @GET("https://app-api.example/activity/activities")
    Observable<ActivitiesResponse> getDiscoverActivitiesRx(@Query("clubId") String clubId, @Query("matchType") String matchType, @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("sport") String sport, @Query("activityType") String activityType, @Query("next") String currentTimestamp);

    /**
     * beforeAfter is a path segment that selects which list is fetched. currentTimestamp is sent
     * as the String query value "next".
     */
    @GET("https://app-api.example/activity/activities/joined/{beforeAfter}")
    Observable<ActivitiesResponse> getJoinedActivitiesRx(@Path("beforeAfter") String beforeAfter, @Query("next") String currentTimestamp);

    /**
     * PUT replaces the activity with the serialized ActivityGC body. The id is sent in the path.
     */
    @PUT("https://app-api.example/activity/activities/{id}")
    Observable<DefaultResponse> editActivityRx(@Path("id") String activityId, @Body ActivityGC activity);

    @GET("https://app-api.example/activity/activities/{id}/link")
    Observable<Link> getActivityLinkRx(@Path("id") String activityId);

    /**
     * join and leave are PATCH calls with no body, so Retrofit sends an empty one. Both return the
     * updated ActivityResponse.
     */
    @PATCH("https://app-api.example/activity/activities/join/{id}")
    Observable<ActivityResponse> joinActivityRx(@Path("id") String activityId);

    /**
     * Both the activity id and the player id are path segments, and neither may be null.
     */
    @PATCH("https://app-api.example/activity/activities/{id}/invite/{playerId}")
    Observable<DefaultResponse> invitePlayerToActivityRx(@Path("id") String activityId, @Path("playerId") String playerId);

    @PATCH("https://app-api.example/activity/activities/leave/{id}")
    Observable<ActivityResponse> leaveActivityRx(@Path("id") String activityId);

    @PATCH("https://app-api.example/activity/activities/{id}/remove/{playerId}")
    Observable<DefaultResponse> removePlayerFromActivityRx(@Path("id") String activityId, @Path("playerId") String playerId);

    /**
     * Clears the stored filter set by putActivityFilterRx; the DELETE takes no arguments.
     */
    @DELETE("https://app-api.example/activity/activities/filter")
    Observable<DefaultResponse> deleteActivityFilterRx();

    @GET("https://app-api.example/activity/activities/conversation-partners/{id}")
    Observable<ActivitiesResponse> getConversationPartnersRx(@Path("id") String activityId);

    /**
     * A PATCH with no body; the id in the path is the only input.
     */
    @PATCH("https://app-api.example/activity/activities/cancel/{id}")
    Observable<DefaultResponse> cancelActivityRx(@Path("id") String id);

    /**
     * The gameon path takes DELETE here and PATCH in gameOnActivityRx. Both return the activity
     * itself as ActivityGC.
     */
    @DELETE("https://app-api.example/activity/activities/gameon/{id}")
    Observable<ActivityGC> gameOffActivityRx(@Path("id") String id);

    @PATCH("https://app-api.example/activity/activities/gameon/{id}")
    Observable<ActivityGC> gameOnActivityRx(@Path("id") String id);

    @GET("https://app-api.example/activity/activities/{id}")
    Observable<ActivityResponse> getActivityByIdRx(@Path("id") String id);

    /**
     * Sends the same six filters as getDiscoverActivitiesRx, without next, as query parameters on
     * a PUT whose body is empty. Nulls are omitted.
     */
    @PUT("https://app-api.example/activity/activities/filter")
    Observable<DefaultResponse> putActivityFilterRx(@Query("clubId") String clubId, @Query("matchType") String matchType, @Query("longitude") Double longitude, @Query("latitude") Double latitude, @Query("sport") String sport, @Query("activityType") String activityType);

    /**
     * Creation posts the full ActivityGC, and the reply is a DefaultResponse rather than the
     * created activity.
     */
    @POST("https://app-api.example/activity/activities")
    Observable<DefaultResponse> createActivityRx(@Body ActivityGC activityGC);
    // endregion ACTIVITIES

    // region CHAT
    @GET("https://chat-api.example/v1/prod/conversations")
    Observable<ConversationsResponse> getConversationsRx(@Query("limit") Integer limit, @Query("from") Long firstMessageId);

    /**
     * All three values are path segments, so none may be null. The limit argument fills {number},
     * and firstMessageId, a Long written in decimal, fills {giventime}.
     */
    @GET("https://chat-api.example/v1/prod/messages/{conversationId}/previous/{number}/from/{giventime}")
    Observable<MessagesResponse> getMessagesRx(@Path("conversationId") String conversationId, @Path("number") Integer limit, @Path("giventime") Long firstMessageId);

    /**
     * Takes no arguments; the count covers unread conversations.
     */
    @GET("https://chat-api.example/v1/prod/conversations/unread")
    Observable<UnreadConversationsCountResponse> getUnreadConversationsCount();

    /**
     * Takes the conversation id as a path segment and returns only that conversation's unread
     * count.
     */
    @GET("https://chat-api.example/v1/prod/messages/unread/{conversationId}")
    Observable<UnreadMessagesCountResponse> getUnreadMessagesCount(@Path("conversationId") String conversationId);
    // endregion CHAT


    // region OAUTH
    @POST("https://web.example/api/service/auth/convert-to-oauth-token")
    Observable<ConvertToOathResponse> convertToOauthRx(@HeaderMap Map<String, String> headers, @Query("issueRefreshToken") Boolean issue);
    // endregion OAUTH

    class Params {
        /**
         * Annotation arguments must be compile-time constants, which these static final String
         * literals are. Changing a value renames the parameter in every method that uses the
         * constant. The class is implicitly public and static because it is nested in an
         * interface.
         */
        public static final String QUERY_PAGE_CURRENT = "pageCurrent";
        public static final String QUERY_PAGE_LIMIT = "pageLimit";
        public static final String QUERY_TERM = "term";
        public static final String QUERY_RANGE = "range";
        /**
         * Holds "day", not "date". Methods that spell "date" literally send a different key from
         * those that use this constant.
         */
        public static final String QUERY_DATE = "day";
        public static final String QUERY_TIME = "time";
        /**
         * Holds the singular "sport". getStatsRx sends it through this constant, while other
         * methods write "sport" literally and would not follow a change here.
         */
        public static final String QUERY_SPORTS = "sport";
        /**
         * Used by getDashBoardRx. findPlayerRx, getChampPlayers and the activity calls spell
         * "longitude" and "latitude" literally.
         */
        public static final String QUERY_LONGITUDE = "longitude";
        public static final String QUERY_LATITUDE = "latitude";
        public static final String QUERY_COURT_SURFACES = "courtSurfaces";
        public static final String QUERY_COURT_TYPES = "courtTypes";
        public static final String QUERY_FAVS = "favs";
        public static final String QUERY_START_TIME = "startTime";
        public static final String QUERY_END_TIME = "endTime";
        /**
         * QUERY_COURTS and QUERY_DETAILS name the two Boolean flags of getClubByIdRx.
         */
        public static final String QUERY_COURTS = "courts";
        public static final String QUERY_DETAILS = "details";
        public static final String QUERY_DURATIONS = "durations";
        public static final String QUERY_ALL_CLUBS = "allClubs";
        /**
         * Names the flows parameter of getSlotsByClubIdRx.
         */
        public static final String QUERY_FLOWS = "flows";
    }
}
