/*
 * Adapts an Rx Subscriber into three callbacks: each emitted item goes to onSuccess, an error's
 * message goes to onFailure and is logged, and both completion and error end in onFinish, so
 * onFinish runs once per finished request.
 */
package com.seldaren.pos.network;

import android.util.Log;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class RequestCallback<M> extends Subscriber<M> {

  private static final String TAG = "RequestCallback";

  public RequestCallback() {
  }

  @Override public void onError(Throwable e) {
    if (e instanceof HttpException) {
      onFailure(((HttpException) e).getMessage());
    } else {
      onFailure(e.getMessage());
    }

    Log.e(TAG, String.valueOf(e.getMessage()));
    e.printStackTrace();
    onFinish();
  }

  @Override public void onNext(M m) {
    onSuccess(m);
  }

  @Override public void onCompleted() {
    onFinish();
  }

  public abstract void onFailure(String msg);

  public abstract void onSuccess(M m);

  public abstract void onFinish();
}
