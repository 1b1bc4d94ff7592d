/*
 * Describes the point-of-sale backend's HTTP endpoints as Retrofit methods, each returning an
 * RxJava Observable whose response body the configured converter maps into a model class. The
 * request is sent only when a caller subscribes, and the result or error reaches that subscriber.
 * The methods cover login and settings, the sync and sync2 download paths keyed by outlet, shift
 * opening, closing and history, sales posting and checking, piutang and its payments, cash-flow
 * entries, absensi and presensi uploads with photos, and retur. Form fields travel URL-encoded in
 * the POST body, filters in the query string, ids as path segments, and models or lists as
 * converter-serialized bodies.
 */
package com.seldaren.pos.network;

import com.seldaren.pos.model.AbsensiCheckModel;
import com.seldaren.pos.model.AbsensiModel;
import com.seldaren.pos.model.BatchSyncModel;
import com.seldaren.pos.model.CashFlowModel;
import com.seldaren.pos.model.CustomerNewModel;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.HistorBayarDataModel;
import com.seldaren.pos.model.HistoryBayarModel;
import com.seldaren.pos.model.HistoryShiftModel;
import com.seldaren.pos.model.InventoryStockModel;
import com.seldaren.pos.model.KaryawanModel;
import com.seldaren.pos.model.LoginModel;
import com.seldaren.pos.model.OpenShiftModel;
import com.seldaren.pos.model.OutletModel;
import com.seldaren.pos.model.PiutangBayarModel;
import com.seldaren.pos.model.PiutangCustomerModel;
import com.seldaren.pos.model.PiutangSalesModel;
import com.seldaren.pos.model.ReturBody;
import com.seldaren.pos.model.ReturSalesModel;
import com.seldaren.pos.model.SalesCheckingModel;
import com.seldaren.pos.model.SalesPostModel;
import com.seldaren.pos.model.SettingModel;
import com.seldaren.pos.model.ShiftDetailModel;
import com.seldaren.pos.model.ShiftDownloadModel;
import com.seldaren.pos.model.Sync2CategoryModel;
import com.seldaren.pos.model.Sync2MasterModel;
import com.seldaren.pos.model.Sync2MerkModel;
import com.seldaren.pos.model.Sync2ProductModel;
import com.seldaren.pos.model.Sync2TypeMerkModel;
import com.seldaren.pos.model.Sync2TypeProductModel;
import com.seldaren.pos.model.SyncCustomerModel;
import com.seldaren.pos.model.SyncLoyaltyModel;
import com.seldaren.pos.model.SyncMasterModel;
import com.seldaren.pos.model.SyncProductModel;
import com.seldaren.pos.model.SyncPromoModel;
import com.seldaren.pos.model.SyncSalesShiftModel;
import com.seldaren.pos.model.TutupShiftModel;
import com.seldaren.pos.model.ValidasiModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime; every path here is relative, so it resolves
 * against the base URL of the Retrofit instance that creates it.
 */
public interface ApiInterface {
  @GET("sync/setting") Observable<SettingModel> syncSetting();

  /**
   * The username argument is sent under the form field email, and both credentials go in the POST
   * body, not the URL.
   */
  @FormUrlEncoded @POST("login") Observable<LoginModel> login(@Field("email") String username,
      @Field("password") String password);

  @GET("outlet") Observable<OutletModel> getOutlets();

  @FormUrlEncoded @POST("sync/promo") Observable<SyncPromoModel> syncPromo(
      @Field("outlet") String outletId);

  /**
   * All six filters go in the query string, and start and length are passed exactly as given, so
   * any paging arithmetic is the caller's; outlet is a long here, while most other calls take it
   * as a String.
   */
  @GET("inventory") Observable<InventoryStockModel> inventories(
      @Query("outlet") long outletId, @Query("startdate") String startdate,
      @Query("enddate") String endDate, @Query("length") int length,
      @Query("start") int start, @Query("search") String search);

  /**
   * Shares the sync/product path with syncProduct but adds the last and with_last fields;
   * syncProduct leaves both fields out of the request.
   */
  @FormUrlEncoded @POST("sync/product") Observable<SyncProductModel> syncProductWithParam(
      @Field("outlet") String outletId, @Field("last") int lastId,
      @Field("with_last") int withLast);

  @FormUrlEncoded @POST("sync/product") Observable<SyncProductModel> syncProduct(
      @Field("outlet") String outletId);

  @FormUrlEncoded @POST("sync/master") Observable<SyncMasterModel> syncMaster(
      @Field("outlet") String outletId);

  @FormUrlEncoded
  @POST("sync/customer") Observable<SyncCustomerModel> syncCustomer(
      @Field("outlet") String outletId, @Field("limit") int limit, @Field("with") String with);

  /**
   * Differs from syncCustomer in the path, sync/customer2, and in sending limit from a long
   * instead of an int.
   */
  @FormUrlEncoded
  @POST("sync/customer2") Observable<SyncCustomerModel> syncCustomerService(
      @Field("outlet") String outletId, @Field("limit") long limit, @Field("with") String with);

  /**
   * The paged sync2 downloads, here and in sync2TypeMerk, send last, with_last and pagesize as
   * form fields beside the outlet.
   */
  @FormUrlEncoded @POST("sync2/product") Observable<Sync2ProductModel> sync2Product(
      @Field("outlet") String outletId,
      @Field("with_last") int with_last,
      @Field("last") int last,
      @Field("pagesize") int pagesize);

  @FormUrlEncoded @POST("sync2/master") Observable<Sync2MasterModel> sync2Master(
      @Field("outlet") String outletId);

  @FormUrlEncoded @POST("sync2/category") Observable<Sync2CategoryModel> sync2Category(
      @Field("outlet") String outletId);

  @FormUrlEncoded @POST("sync2/typeproduct") Observable<Sync2TypeProductModel> sync2TypeProduct(
      @Field("outlet") String outletId);

  @FormUrlEncoded @POST("sync2/merk") Observable<Sync2MerkModel> sync2Merk(
      @Field("outlet") String outletId);

  @FormUrlEncoded @POST("sync2/typemerk") Observable<Sync2TypeMerkModel> sync2TypeMerk(
      @Field("outlet") String outletId,
      @Field("with_last") int with_last,
      @Field("last") int last,
      @Field("pagesize") int pagesize);

  @FormUrlEncoded @POST("sync/loyalty") Observable<SyncLoyaltyModel> syncLoyalty(
      @Field("outlet") String outletId);

  @FormUrlEncoded @POST("shift/open") Observable<OpenShiftModel> openShift(
      @Field("outlet") String outletId, @Field("cash") String cash);

  @POST("sales") Observable<DefaultModel> postSales(@Body SalesPostModel sales);

  @POST("sales/savesent") Observable<DefaultModel> postSalesAndSent(@Body SalesPostModel data);

  /**
   * postSalesBaych and postSalesBaych2 post the same list to the same sales/batch path; only the
   * model the response is read into differs, DefaultModel here and BatchSyncModel below.
   */
  @POST("sales/batch") Observable<DefaultModel> postSalesBaych(@Body List<SalesPostModel> data);

  @POST("sales/batch") Observable<BatchSyncModel> postSalesBaych2(
      @Body List<SalesPostModel> data);

  @POST("shift/close") Observable<DefaultModel> closeShift(@Body TutupShiftModel shift);

  @FormUrlEncoded @POST("sync/sales") Observable<SyncSalesShiftModel> syncSalesAndShift(
      @Field("outlet") String outlet);

  @GET("shift/history") Observable<HistoryShiftModel> shiftHistory();

  @GET("shift/show/{id}") Observable<ShiftDetailModel> shiftShow(@Path("id") String id);

  @GET("shift/download/{id}") Observable<ShiftDownloadModel> downloadShift(
      @Path("id") String shift);

  @FormUrlEncoded @POST("customer") Observable<CustomerNewModel> customerNew(
      @Field("phone") String handPhone, @Field("email") String email,
      @Field("nama") String name);

  @GET("customer/sendqrcode") Observable<DefaultModel> sendQrCodeCustomer(
      @Query("kode") String kode);

  @GET("piutang/customer") Observable<PiutangCustomerModel> piutangByCustomer(
      @Query("outlet") String outlet,
      @Query("customer") String customer);

  /**
   * Uses the same outlet and customer query names as piutangByCustomer, but customer is sent from
   * an int here and from a String there.
   */
  @GET("piutang/sales") Observable<PiutangSalesModel> piutangBySales(
      @Query("outlet") String outlet,
      @Query("customer") int customer);

  /**
   * The piutang/bayar path serves three calls: this GET lists payments filtered by query,
   * ambilPiutangHistory fetches one by path id, and piutangBayar POSTs a new one as a body.
   */
  @GET("piutang/bayar") Observable<HistoryBayarModel> piutangHistory(
      @Query("outlet") String outlet,
      @Query("piutang") String piutang,
      @Query("customer") String customer);

  @GET("piutang/bayar/{id}") Observable<HistorBayarDataModel> ambilPiutangHistory(
      @Path("id") String id);

  @POST("piutang/bayar") Observable<HistorBayarDataModel> piutangBayar(
      @Body PiutangBayarModel piutangBayarModel);

  @POST("shift/cashflow/{id}") Observable<DefaultModel> syncCashflow(@Path("id") String id,
      @Body List<TutupShiftModel.Detail> detailArrayList);

  @GET("absensi/karyawan") Observable<KaryawanModel> absensiGetKaryawan();

  @FormUrlEncoded @POST("absensi/check") Observable<AbsensiCheckModel> absensiCheck(
      @Field("karyawan") String karyawan);

  /**
   * In this multipart request the two RequestBody values become named parts, while the photo part
   * carries its own name and file headers inside MultipartBody.Part, which is why its annotation
   * has no name.
   */
  @Multipart @POST("absensi/absen") Observable<DefaultModel> absensiAbsen(
      @Part("karyawan") RequestBody karyawan, @Part("id") RequestBody absensi_id,
      @Part MultipartBody.Part foto);

  /**
   * Each text field is a separate RequestBody part, so callers must wrap every value, the total
   * included, before calling.
   */
  @Multipart @POST("cashflow") Observable<CashFlowModel> cashFLowStore(
      @Part("outlet") RequestBody outlet, @Part("shift") RequestBody shift,
      @Part("payment") RequestBody payment, @Part("biaya") RequestBody biaya,
      @Part("total") RequestBody total, @Part("desc") RequestBody desc);

  /**
   * Same endpoint as cashFLowStore plus an image part.
   */
  @Multipart @POST("cashflow") Observable<CashFlowModel> cashFLowStoreImage(
      @Part("outlet") RequestBody outlet, @Part("shift") RequestBody shift,
      @Part("payment") RequestBody payment, @Part("biaya") RequestBody biaya,
      @Part("total") RequestBody total, @Part("desc") RequestBody desc,
      @Part MultipartBody.Part image);

  @GET("absensi/show") Observable<AbsensiModel> showAbsensi();

  @GET("sales") Observable<SalesCheckingModel> checkSales(@Query("outlet") String outlet,
      @Query("shift") String shift);

  @GET("presensi/karyawan") Observable<KaryawanModel> presensiDataKaryawan();

  /**
   * presensi/absen has two variants: this one sends the check-in and check-out fields with both
   * photos, while presensiAbsenCheckIn below sends only the check-in half.
   */
  @Multipart @POST("presensi/absen") Observable<DefaultModel> presensiAbsen(
      @Part("karyawan") RequestBody karyawan, @Part("tgl") RequestBody tgl,
      @Part("checkin") RequestBody checkin,
      @Part MultipartBody.Part fotoin, @Part("checkout") RequestBody checkout,
      @Part MultipartBody.Part fotoout);

  @Multipart @POST("presensi/absen") Observable<DefaultModel> presensiAbsenCheckIn(
      @Part("karyawan") RequestBody karyawan, @Part("tgl") RequestBody tgl,
      @Part("checkin") RequestBody checkin, @Part MultipartBody.Part fotoin);

  @DELETE("cashflow/{id}") Observable<DefaultModel> cashFlowDelete(@Path("id") String id);

  /**
   * Queries the retur path, not sales, by outlet, tgl and kode, and reads the reply as a
   * ReturSalesModel.
   */
  @GET("retur") Observable<ReturSalesModel> getSales(@Query("outlet") String outlet,
      @Query("tgl") String tgl,
      @Query("kode") String kode);

  @GET("validasi") Observable<ValidasiModel> getValidasiSales(@Query("shift") String shift);

  /**
   * Retrofit matches parameters by annotation, not position, so the id listed after the body still
   * fills the path segment.
   */
  @POST("retur/{id}") Observable<ReturSalesModel> saveretur(@Body ReturBody param,
      @Path("id") String id);
}
