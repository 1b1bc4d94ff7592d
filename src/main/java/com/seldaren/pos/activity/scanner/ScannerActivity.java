package com.seldaren.pos.activity.scanner;

import androidx.appcompat.app.AppCompatActivity;

/* Bare place of this screen: it is written in full by the issue that owns it. */
public class ScannerActivity extends AppCompatActivity {
}
