package com.seldaren.pos.activity.tablet.validasi;

import androidx.appcompat.app.AppCompatActivity;

/* Bare place of this screen: it is written in full by the issue that owns it. */
public class TabletValidasiPenjualanActivity extends AppCompatActivity {
}
