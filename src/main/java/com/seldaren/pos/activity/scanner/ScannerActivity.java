/*
 * Verifies a redeem by photographing a QR code. The camera opens on first creation and again from
 * the scan button. ZXing decodes the returned thumbnail, and its text is compared with the phone
 * of the customer held in PosTabletFragment's static state. A match opens payment through
 * RedeemVerifyDialog and closes this screen. Anything else shows an alert and leaves the screen
 * open for another try.
 */
package com.seldaren.pos.activity.scanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.PosTabletFragment;
import com.seldaren.pos.activity.tablet.dialog.RedeemVerifyDialog;
import com.seldaren.pos.view.Alert;

/**
 * Reads the redeem QR code from a camera picture. The code holds the customer's phone (the kode
 * customer/sendqrcode was sent); a match finishes the verification and opens the payment.
 */
public class ScannerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code that ties the camera result back to this screen; onActivityResult ignores
     * results carrying any other code.
     */
    private static final int FOTO = 41;
    private LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        content = findViewById(R.id.content);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_scan).setOnClickListener(this);
        // The camera opens only on first creation; after a recreation such as a rotation it is not
        // started again, and the scan button does that.
        if (savedInstanceState == null) ambilFoto();
    }

    private void ambilFoto() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), FOTO);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else {
            ambilFoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a result without extras, returns silently. ACTION_IMAGE_CAPTURE
        // without an output URI puts a small bitmap under the "data" extra, which decode reads.
        if (requestCode != FOTO || resultCode != RESULT_OK || data == null || data.getExtras() == null) return;
        String kode = decode((Bitmap) data.getExtras().get("data"));
        // The customer is the one chosen on the POS screen; with no customer set, no code can
        // match.
        if (kode != null && PosTabletFragment.getCustomer() != null && kode.equals(PosTabletFragment.getCustomer().getPhone())) {
            RedeemVerifyDialog.showBayar();
            finish();
        } else {
            Alert.danger(content, "QR Code tidak valid!");
        }
    }

    /** The text of the QR code in the picture (the camera's "data" thumbnail), or null. */
    private static String decode(Bitmap bitmap) {
        if (bitmap == null) return null;
        // Pixels are copied as ARGB ints into a w*h array with stride w, so RGBLuminanceSource
        // reads them row by row. HybridBinarizer turns luminance into black and white before
        // QRCodeReader looks for a code. A thumbnail with no readable code throws ReaderException,
        // and that becomes null.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
