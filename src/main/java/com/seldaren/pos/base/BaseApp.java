/*
 * Base activity that builds a LoadingDialog in onCreate for subclasses; loadingDialog stays null
 * until super.onCreate runs.
 */
package com.seldaren.pos.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldaren.pos.view.LoadingDialog;

public class BaseApp extends AppCompatActivity {

    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
    }
}
