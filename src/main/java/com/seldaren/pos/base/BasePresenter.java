/*
 * Generic presenter base that holds a view, a Retrofit API service and the app's Realm. attachView
 * must be called before any request, since it sets all three. onSubscribe runs an RxJava
 * observable off the main thread and delivers its results on the main thread.
 */
package com.seldaren.pos.base;

import com.seldaren.pos.ArahApp;
import com.seldaren.pos.network.ApiInterface;
import com.seldaren.pos.utils.SettingSession;

import io.realm.Realm;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasePresenter<V> {

    protected V view;
    protected ApiInterface service;
    protected Realm realm;

    public void attachView(V view) {
        this.view = view;
        // A new client is built on each attach. A base URL changed in the settings therefore takes
        // effect at the next attachView, not in presenters that are already attached.
        service = api();
        realm = ArahApp.getInstance().getRealm();
    }

    /** Runs the call on an io thread and delivers the result on the main thread. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onSubscribe(Observable observable, Subscriber subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** The Retrofit client: base URL from the settings, the login token on every call. */
    private static ApiInterface api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read per request, so a login made after attach is picked up.
                    // With no token the request goes out unchanged, and header replaces any
                    // Authorization value already set.
                    String token = SettingSession.getToken();
                    return chain.proceed(token == null ? chain.request() : chain.request().newBuilder()
                            .header("Authorization", "Bearer " + token).build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(SettingSession.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
