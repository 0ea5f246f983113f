/*
 * Declares each server call as a Retrofit method. The annotation gives the HTTP verb and the
 * relative path, and @Path fills a segment of that path. @Query adds a URL-encoded query
 * parameter, even on a POST, and the converter serialises @Body as the request body. Each call
 * returns an RxJava Observable, so the request is made for whoever subscribes and its answer
 * arrives as one emitted model.
 */
package syvoto.app.user.Injection;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import syvoto.app.user.Models.BaseModel.Cart;
import syvoto.app.user.Models.BaseModel.Chat;
import syvoto.app.user.Models.BaseModel.ChatListRequest;
import syvoto.app.user.Models.BaseModel.ChatReportResponse;
import syvoto.app.user.Models.BaseModel.ConversationList;
import syvoto.app.user.Models.BaseModel.MarketAdvanceSearch;
import syvoto.app.user.Models.BaseModel.MarketComments;
import syvoto.app.user.Models.BaseModel.OrderDetail;
import syvoto.app.user.Models.BaseModel.ProductAdvanceSearch;
import syvoto.app.user.Models.BaseModel.ProductDetailResponse;
import syvoto.app.user.Models.BaseModel.ProductGroupRequest;
import syvoto.app.user.Models.BaseModel.ProductGroupResponse;
import syvoto.app.user.Models.BaseModel.SearchRequest;
import syvoto.app.user.Models.BaseModel.SendChat;
import syvoto.app.user.Models.BaseModel.SendChatRequest;
import syvoto.app.user.Models.Messages.Messages;
import syvoto.app.user.Models.address.Address;
import syvoto.app.user.Models.order.OrderCreate;
import syvoto.app.user.Models.order.OrderList;
import syvoto.app.user.Models.order.OrderRequest;
import syvoto.app.user.Models.product.AddToFavResponse;
import syvoto.app.user.Models.product.CartRequest;
import syvoto.app.user.Models.product.FavoriteResponse;
import syvoto.app.user.Models.profile.Profile;
import syvoto.app.user.data.response.CategoryResponse;
import syvoto.app.user.data.response.CityListResponse;
import syvoto.app.user.data.response.LoginResponse;
import syvoto.app.user.data.response.ProfileResponse;
import syvoto.app.user.data.wallet.TransactionResponse;

/**
 * The shop server's calls, relative to the base URL set in AppModule. Bodies and answers are JSON
 * through the app's Gson (snake_case keys); the profile update is a multipart form.
 */
public interface ApiInterface {

    /**
     * The id travels only in the path; there is no body.
     */
    @POST("products/{id}/bookmark")
    Observable<AddToFavResponse> addProductToFav(@Path("id") int productId);

    @POST("markets/{id}/favorite")
    Observable<FavoriteResponse> addRemoveFavorite(@Path("id") int marketId);

    /**
     * The same endpoint serves all three forms of ProductGroupRequest; the constructor the caller
     * chose decides which fields the body carries.
     */
    @POST("groups/search")
    Observable<ProductGroupResponse> getAdvanceGroups(@Body ProductGroupRequest request);

    @POST("markets/search")
    Observable<MarketAdvanceSearch> getAdvanceMarkets(@Body SearchRequest request);

    @GET("profile/menu")
    Observable<ProfileResponse> getAppMenu();

    @POST("cart")
    Observable<Cart> getBasketDetail(@Body CartRequest request);

    @POST("chats/list")
    Observable<Chat> getChatList(@Body ChatListRequest request);

    @GET("notifications")
    Observable<Messages> getNotifications();

    @GET("orders/{id}")
    Observable<OrderCreate> getOrderDetail(@Path("id") int orderId);

    @GET("products/{id}")
    Observable<ProductDetailResponse> getProductDetail(@Path("id") int productId);

    @POST("products/search")
    Observable<ProductAdvanceSearch> getProductGroupAdvanceSearch(@Body SearchRequest request);

    @GET("profile")
    Observable<Profile> getProfile();

    @GET("slider")
    Observable<CategoryResponse> getSlider();

    @GET("categories/{id}/items")
    Observable<CategoryResponse> getSyvotoPlusCategory(@Path("id") int categoryId);

    @GET("wallet/transactions")
    Observable<TransactionResponse> getTransactions();

    /**
     * The worker id travels only in the path; the report sends no body.
     */
    @POST("chats/report/{workerId}")
    Observable<ChatReportResponse> report(@Path("workerId") int workerId);

    @POST("chats/send")
    Observable<SendChat> sendChatToWorker(@Body SendChatRequest request);

    @Multipart
    @POST("profile")
    Observable<Profile> updateProfile(@Part("const_code") RequestBody constCode,
                                      @Part("first_name") RequestBody firstName,
                                      @Part("last_name") RequestBody lastName,
                                      @Part("mobile") RequestBody mobile,
                                      @Part("mobile_verified") RequestBody mobileVerified,
                                      @Part("national_code") RequestBody nationalCode,
                                      @Part("is_tel_publish") RequestBody isTelPublish,
                                      @Part("is_avatar_publish") RequestBody isAvatarPublish,
                                      @Part("bio") RequestBody bio,
                                      @Part("invitation_code") RequestBody invitationCode,
                                      @Part("person_type") RequestBody personType,
                                      @Part("gender") RequestBody gender,
                                      @Part("bank_card_number") RequestBody bankCardNumber,
                                      @Part MultipartBody.Part avatar,
                                      @Part MultipartBody.Part cover);

    /**
     * market_id is a query on the address list, so each address can come back with that market's
     * delivery_cost.
     */
    @GET("addresses")
    Observable<Address> getAddressList(@Query("market_id") int marketId);

    /**
     * All three values go in the query string and no body is sent. The address text is
     * URL-encoded, so spaces and non-Latin letters survive.
     */
    @POST("addresses")
    Observable<Address> saveAddress(@Query("id") int addressId, @Query("address") String address, @Query("city_id") int cityId);

    @POST("orders")
    Observable<OrderCreate> createOrder(@Body OrderRequest request);

    @GET("wallet")
    Observable<ProfileResponse> getWallet();

    @GET("cities")
    Observable<CityListResponse> getCities();

    @POST("profile/city/{id}")
    Observable<ProfileResponse> changeCity(@Path("id") int cityId);

    /**
     * amount is a String query value, sent exactly as the caller formats it; the answer is parsed
     * as an OrderCreate.
     */
    @POST("wallet/charge")
    Observable<OrderCreate> chargeWallet(@Query("amount") String amount);

    @POST("auth/code")
    Observable<LoginResponse> sendCode(@Query("mobile") String mobile);

    /**
     * The names go in the query string along with the code, and Retrofit leaves a null first or
     * last name out of the URL.
     */
    @POST("auth/verify")
    Observable<LoginResponse> verifyCode(@Query("mobile") String mobile, @Query("code") String code,
                                         @Query("first_name") String firstName, @Query("last_name") String lastName);

    @GET("orders")
    Observable<OrderList> getOrders();

    /**
     * The ratings travel in the body as the order lines, each with its rate set through setRate.
     * The comment goes as a query parameter.
     */
    @POST("orders/{id}/rate")
    Observable<OrderCreate> rateOrder(@Path("id") int orderId, @Query("comment") String comment, @Body List<OrderDetail> lines);

    @GET("chats")
    Observable<ConversationList> getConversations();

    @GET("markets/{id}/comments")
    Observable<MarketComments> getComments(@Path("id") int marketId);
}
