/*
 * Hosts the tablet point-of-sale screens in a navigation drawer and owns the receipt printers that
 * other screens print through. onCreate shows the POS fragment, registers two connectivity
 * receivers, schedules the periodic sales job and prepares a printer based on SettingSession:
 * connection type 1 creates an Epson ePOS2 Printer, and type 2 opens a Bluetooth RFCOMM socket on
 * a worker thread. Other code reaches this activity only through static methods that read
 * mInstance, so each cetak* call prints nothing and returns false while no activity exists. For
 * type 1, a create* method queues commands into mPrinter's buffer, printData connects and sends
 * them, and onPtrReceive shows the result and then disconnects on another thread. For type 2,
 * Struk32 builds plain text that cetak writes to the open socket.
 */
package com.seldaren.pos.activity.tablet;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.android.material.navigation.NavigationView;
import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.piutang.PiutangFragment;
import com.seldaren.pos.activity.tablet.retur.ReturFragment;
import com.seldaren.pos.activity.tablet.setting.PengaturanTabletFragment;
import com.seldaren.pos.activity.tablet.stock.StockFragment;
import com.seldaren.pos.base.BaseApp;
import com.seldaren.pos.broadcast.CustomerDownload;
import com.seldaren.pos.broadcast.SalesJob;
import com.seldaren.pos.broadcast.SalesMonitor;
import com.seldaren.pos.db.Sales;
import com.seldaren.pos.db.SalesItem;
import com.seldaren.pos.db.Shift;
import com.seldaren.pos.db.ShiftDetail;
import com.seldaren.pos.model.HistoryBayarModel;
import com.seldaren.pos.model.PrinterModel;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.ShowMsg;
import com.seldaren.pos.utils.StrLayout;
import com.seldaren.pos.utils.Struk32;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.utils.UnicodeFormatter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements ReceiveListener so the main printer reports each finished job to onPtrReceive, and
 * Runnable so connectBluetooth can run the blocking socket connect through new Thread(this).
 */
public class MainTabletActivity extends BaseApp implements ReceiveListener, Runnable {

    /**
     * Set in onCreate so the static helpers below can reach the live activity, and cleared in
     * onDestroy. Every helper checks for null and does nothing, or returns false, when no instance
     * exists.
     */
    private static MainTabletActivity mInstance;

    /**
     * Request code shared by requestRuntimePermission and onRequestPermissionsResult; results that
     * carry any other code are ignored.
     */
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Pause between disconnect attempts while the printer still reports that it is busy with a
     * job.
     */
    private static final int DISCONNECT_INTERVAL = 500;//millseconds
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    /**
     * Public and static so code outside the activity can reach the main Epson printer;
     * initializePrinter creates it and finalizePrinter sets it back to null in onDestroy.
     */
    public static Printer mPrinter;
    /**
     * Second Epson printer, created by initializePrinterKedua only when SettingSession holds a
     * second printer.
     */
    public static Printer mPrinterKedua;

    /**
     * Set by connectBluetooth; run() uses it to cancel discovery before it connects.
     */
    BluetoothAdapter mBluetoothAdapter;
    /**
     * Socket that cetak writes to; it is null until run() creates one, and it is closed on a
     * failed connect, before a reconnect and in onDestroy.
     */
    private BluetoothSocket mBluetoothSocket;
    private BluetoothDevice mBluetoothDevice;
    private ProgressDialog mBluetoothConnectProgressDialog;
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord each time a socket is made.
     */
    private UUID applicationUUID=UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Kept in fields so the same receiver instances can be unregistered before they are registered
     * again and in onDestroy.
     */
    private SalesMonitor salesMonitor;
    private CustomerDownload customerDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablet_main);

        Tools.setSystemBarColor(this, R.color.white);
        Tools.setSystemBarLight(this);

        // Set before any screen is shown because the static helpers below read it, and they do
        // nothing while it is null.
        mInstance = this;
        // Requests only the permissions not yet granted; onCreate carries on without waiting for
        // the answer.
        requestRuntimePermission();

        drawerLayout = findViewById(R.id.root);
        navigationView = findViewById(R.id.drawer);
        // Each recognised menu id swaps in a new fragment instance and returns true; an unknown id
        // returns false, so that item is not shown as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                // The drawer is closed first so it does not stay over the fragment that replaces
                // the current one.
                drawerLayout.closeDrawers();
                if (menuItem.getItemId() == R.id.nav_pos) {
                    showFragment(new PosTabletFragment());
                    return true;
                } else if (menuItem.getItemId() == R.id.nav_shift) {
                    showFragment(new ShiftTabletFragment());
                    return true;
                } else if (menuItem.getItemId() == R.id.nav_retur) {
                    showFragment(new ReturFragment());
                    return true;
                } else if (menuItem.getItemId() == R.id.nav_activity) {
                    showFragment(new AktivitasTabletFragment());
                    return true;
                } else if (menuItem.getItemId() == R.id.nav_setting) {
                    showFragment(new PengaturanTabletFragment());
                    return true;
                } else if (menuItem.getItemId() == R.id.nav_piutang) {
                    showFragment(new PiutangFragment());
                    return true;
                } else if (menuItem.getItemId() == R.id.nav_terjual) {
                    showFragment(new TerjualFragment());
                    return true;
                } else if (menuItem.getItemId() == R.id.nav_stock) {
                    showFragment(new StockFragment());
                    return true;
                }
                return false;
            }
        });
        // Checks the first menu item to match the POS fragment shown at start; showPiutang and
        // showOpenShift also check items by position (4 and 3), so reordering the menu changes
        // which entry they mark.
        navigationView.getMenu().getItem(0).setChecked(true);
        showFragment(new PosTabletFragment());

        // Starts the sync receivers and the periodic job, then sets up the configured printer so
        // it is ready before the first sale is printed.
        _salesMonitor();
        _customerService();
        jadwalCheckSales();
        devicePrint();
    }

    /**
     * Each call registers the activity's one SalesMonitor again for connectivity and airplane-mode
     * changes; onDestroy unregisters it.
     */
    private void _salesMonitor(){
        // Connectivity changes plus airplane-mode changes, so the receiver runs whenever the
        // network may have appeared or gone.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        // On the first call there is nothing to unregister, so the receiver is created; later
        // calls drop the earlier registration before registering the same instance again.
        if (salesMonitor != null) this.unregisterReceiver(salesMonitor); else salesMonitor = new SalesMonitor();
        this.registerReceiver(salesMonitor, intentFilter);
    }

    /**
     * Same pattern as _salesMonitor, applied to the CustomerDownload receiver that
     * syncCustomerService re-registers.
     */
    private void _customerService(){
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        if (customerDownload != null) this.unregisterReceiver(customerDownload); else customerDownload = new CustomerDownload();
        this.registerReceiver(customerDownload, intentFilter);
    }

    /**
     * Schedules SalesJob under job id 123 every 15 minutes (15 * 60 * 1000 = 900000 ms), only
     * while charging and on an unmetered network, and persisted across reboots (this needs
     * RECEIVE_BOOT_COMPLETED, which requestRuntimePermission also checks). Scheduling again with
     * the same id replaces the earlier job, so running this in each onCreate does not stack jobs.
     */
    private void jadwalCheckSales(){
        ComponentName componentName = new ComponentName(this, SalesJob.class);

        // for L & higher
        JobInfo.Builder builder = new JobInfo.Builder(123, componentName)
                .setRequiresCharging(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                .setPersisted(true)
                .setPeriodic(15 * 60 * 1000);

        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        // The result is only logged; a scheduling failure does not stop start-up.
        int resultCode = jobScheduler.schedule(builder.build());
        if(resultCode == JobScheduler.RESULT_SUCCESS) {
            Log.d(getClass().getSimpleName(), "Job scheduled");
        } else {
            Log.d(getClass().getSimpleName(), "Job scheduling failed");
        }
    }

    /**
     * Connection type from settings: 2 opens the Bluetooth socket and 1 creates the Epson Printer
     * object. Any other value sets up neither, and every print sequence then returns false.
     */
    private void devicePrint(){
        if(SettingSession.getPrinterKoneksi() == 2){
            connectBluetooth();
        }else if(SettingSession.getPrinterKoneksi() == 1){
            initializePrinter();
        }
    }

    /**
     * Creates the second printer only when a second printer is configured.
     */
    private void devicePrintKedua(){
        if(SettingSession.getPrinterKedua() != null){
            initializePrinterKedua();
        }
    }

    /**
     * Single read point for mInstance that every static helper goes through.
     */
    private static synchronized MainTabletActivity getInstance() {
        return mInstance;
    }

    /**
     * Creates the second Printer with the same arguments as initializePrinter and gives it its own
     * listener. When a job reports back, the listener shows the result on the UI thread and then
     * disconnects the second printer on a new thread. Returns false, after showing the exception,
     * when the Printer cannot be created.
     */
    private boolean initializePrinterKedua() {
        try {
            mPrinterKedua = new Printer(0, Printer.MODEL_ANK, this);
        }
        catch (Exception e) {
            e.printStackTrace();
            ShowMsg.showException(e, "Printer", this);
            return false;
        }

        mPrinterKedua.setReceiveEventListener(new ReceiveListener() {
            @Override
            public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
                MainTabletActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        // This listener passes the job id to showResult, where onPtrReceive passes
                        // a status message built from the printer state.
                        ShowMsg.showResult(code, printJobId, MainTabletActivity.this);
                        // Disconnect runs on its own thread because disconnectPrinterKedua can
                        // sleep and retry while the printer is still busy.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                disconnectPrinterKedua();
                            }
                        }).start();
                    }
                });
            }
        });

        return true;
    }

    /**
     * Switches to the receivables screen and checks the drawer item at position 4.
     */
    public static void showPiutang(){
        MainTabletActivity _instance = getInstance();
        if(_instance != null){
            _instance.navigationView.getMenu().getItem(4).setChecked(true);
            _instance.showFragment(new PiutangFragment());
        }
    }

    /**
     * Runs devicePrint again on the live activity, so a changed connection type or printer target
     * takes effect without recreating the activity.
     */
    public static void connectDevicePrint(){
        MainTabletActivity _instance = getInstance();
        if(_instance != null){
            _instance.devicePrint();
        }
    }

    /**
     * Registers the SalesMonitor receiver again through _salesMonitor.
     */
    public static void syncSalesItemService(){
        MainTabletActivity _instance = getInstance();
        if(_instance != null) {
            _instance._salesMonitor();
        }
    }

    public static void syncCustomerService(){
        MainTabletActivity _instance = getInstance();
        if(_instance != null) {
            _instance._customerService();
        }
    }


    /**
     * Queues one sticker per unit sold, numbered n/total, and sends them all with a single
     * printData call. Only connection type 1 prints stickers; any other type returns false.
     * Example: items with qty 2 and qty 1 give a total of 3, so the first item gets stickers 1/3
     * and 2/3 and the second gets 3/3.
     */
    private boolean runPrintStickerSequence(Sales newInvoice){
        if(SettingSession.getPrinterKoneksi() == 1){
            if(SettingSession.isCetakSticker()) {
                // First pass counts every unit so that each sticker can show the total; qty ends
                // as the sum of getQty() over all items.
                int qty = 0;
                for(SalesItem si : newInvoice.getSalesItems()) {
                    for(int i = 0; i < si.getQty(); i++){
                        qty++;
                    }
                }
                int number = 1;
                for(SalesItem si : newInvoice.getSalesItems()) {
                    for(int i = 0; i < si.getQty(); i++){
                        // Stops at the first sticker that fails to queue; the failing create
                        // method has already cleared the whole buffer, so none of this sale's
                        // stickers are sent.
                        if (!createStickerWireless(si, number, qty)) return false;
                        number++;
                    }
                }
            }
            if(!printData()) return false;
            return true;
        }
        return false;
    }

    /**
     * Type 1 queues the Epson receipt and sends it. Type 2 hands the 32-column text to cetak and
     * returns true as soon as the write thread starts, so true there does not mean the printer
     * received the data.
     */
    private boolean runPrintReceiptSequence(Sales newInvoice){
        if(SettingSession.getPrinterKoneksi() == 1){
            if(!createReceiptData(newInvoice)) return false;
            if(!printData()) return false;
            return true;
        } else if(SettingSession.getPrinterKoneksi() == 2){
            if(!createReceiptData32(newInvoice)) return false;
            return true;
        }
        return false;
    }

    /**
     * Receivable payment slips print only on the Epson connection; any other type returns false.
     */
    private boolean runPrintBuktiPiutangSequence(HistoryBayarModel.DataBean bayar){
        if(SettingSession.getPrinterKoneksi() == 1){
            if(!createStrukBuktiBayar(bayar)) return false;
            if(!printData()) return false;
            return true;
        }
        return false;

    }

    /**
     * Takes the same steps as runPrintCOSequence.
     */
    private boolean keduaRunCetakCo(Sales sales){
        if(SettingSession.getPrinterKoneksi() == 1){
            if(!createCoWireless(sales)) return false;
            if(!printData()) return false;
            return true;
        }else if(SettingSession.getPrinterKoneksi() == 2){
            // Bluetooth path: returns true once the write thread has started, whatever happens on
            // the socket.
            cetak(Struk32.printCo(sales));
            return true;
        }
        return false;
    }

    private boolean runPrintCOSequence(Sales sales){
        if(SettingSession.getPrinterKoneksi() == 1){
            if(!createCoWireless(sales)) return false;
            if(!printData()) return false;
            return true;
        }else if(SettingSession.getPrinterKoneksi() == 2){
            cetak(Struk32.printCo(sales));
            return true;
        }
        return false;
    }

    /**
     * Shift recap: type 1 builds createCloseShift on the Epson printer, and type 2 writes
     * Struk32.rekapShift through cetak, which returns true without waiting for the write.
     */
    private boolean runPrintShiftSequence(Shift shift){
        if(SettingSession.getPrinterKoneksi() == 1){
            if(!createCloseShift(shift)) return false;
            if(!printData()) return false;
            return true;
        } else if(SettingSession.getPrinterKoneksi() == 2){
            if(!createShiftData32(shift)) return false;
            return true;
        }
        return false;
    }

    /**
     * Public print entry point: returns false without printing when no activity instance exists,
     * otherwise the result of the matching run*Sequence. The four helpers below follow the same
     * pattern.
     */
    public static boolean cetakStruk(Sales newInvoice){
        MainTabletActivity _instance = getInstance();
        if(_instance != null) {
            return _instance.runPrintReceiptSequence(newInvoice);
        }
        return false;
    }

    /**
     * Prints a receivable payment slip; only the Epson connection can succeed.
     */
    public static boolean cetakBuktiBayarPiutang(HistoryBayarModel.DataBean bayar){
        MainTabletActivity _instance = getInstance();
        if(_instance != null) {
            return _instance.runPrintBuktiPiutangSequence(bayar);
        }
        return false;
    }

    /**
     * Prints the CO slip on whichever connection is configured.
     */
    public static boolean cetakCO(Sales newInvoice){
        MainTabletActivity _instance = getInstance();
        if(_instance != null) {
            return _instance.runPrintCOSequence(newInvoice);
        }
        return false;
    }

    /**
     * Prints the item stickers; only the Epson connection can succeed.
     */
    public static boolean cetakSticker(Sales newInvoice){
        MainTabletActivity _instance = getInstance();
        if(_instance != null) {
            return _instance.runPrintStickerSequence(newInvoice);
        }
        return false;
    }

    /**
     * Prints the shift recap on whichever connection is configured.
     */
    public static boolean cetakShift(Shift shift){
        MainTabletActivity _instance = getInstance();
        if(_instance != null) {
            return _instance.runPrintShiftSequence(shift);
        }
        return false;
    }


    /*==============================================================================================
    ==================================== Print 32
    =============================================================================================*/

    private boolean createReceiptData32(Sales sales){
        // When CO printing is enabled, the CO slip goes before the receipt in the same cetak call,
        // so the two are written in order by one thread.
        String co = "";
        if(SettingSession.isCetakCo()) {
            co = Struk32.printCo(sales);
        }
        cetak(co + Struk32.cetak(sales));
        return true;
    }

    /**
     * Always returns true; the actual write happens later on the thread started by cetak.
     */
    private boolean createShiftData32(Shift shift){
        cetak(Struk32.rekapShift(shift));
        return true;
    }

    /**
     * Queues a full sales receipt, 48 columns wide, into mPrinter's command buffer: cash-drawer
     * pulse, logo, outlet header, invoice code, date and time, sales type, customer and due date,
     * item lines, totals and payment, then the footer, feed and cut. Text goes in several addText
     * blocks, and method records the step in progress so the error dialog can name the failing
     * call. Nothing is sent here; printData does that. Returns false when mPrinter is null or any
     * step throws, and in the second case the buffer is cleared.
     */
    private boolean createReceiptData(Sales newInvoice) {
        String method = "addPulse";
        Bitmap logo_data = BitmapFactory.decodeResource(getResources(), R.drawable.logo_full);
        StringBuilder textData = new StringBuilder();

        // Type 2 never creates mPrinter, so this check also stops the Epson path from running
        // while only Bluetooth is configured.
        if (mPrinter == null) {
            return false;
        }

        try {
            // Queues a drawer pulse ahead of any printing, so the drawer opens with each receipt.
            mPrinter.addPulse(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT);
            // Line width is 48 characters; garis, getKiwoTengen and getCenter all lay text out to
            // this width.
            StrLayout strLayout = new StrLayout(48);

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addImage";
            mPrinter.addImage(logo_data, 0, 0,
                    logo_data.getWidth(),
                    logo_data.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(SettingSession.getOutlet().getNama() + "\n");
            textData.append(SettingSession.getOutlet().getAlamat() + "\n");
            textData.append(SettingSession.getOutlet().getPhone() + "\n");
            textData.append(strLayout.garis());

            textData.append("#" + newInvoice.getKode() + "\n");
            textData.append(strLayout.garis());
            method = "addText";
            mPrinter.addText(textData.toString());
            // The builder is emptied after each addText so the next block does not add this text
            // again.
            textData.delete(0, textData.length());

            textData.append("\n");
            textData.append(strLayout.getKiwoTengen(Tools.getDateTrx(newInvoice.getDate()), Tools.getTimeTrx(newInvoice.getDate())));

            textData.append(strLayout.getKiwoTengen("Tipe Penjualan", newInvoice.getSalesType().getNama()));
            if (newInvoice.getCustomer() != null)
                textData.append(strLayout.getKiwoTengen("Customer", newInvoice.getCustomer().getNama()));

            // The receipt is labelled LUNAS when fully paid; otherwise it is labelled TEMPO and
            // also shows the due date.
            String jatuhtempo = "LUNAS";
            if (!newInvoice.isLunas()) jatuhtempo = "TEMPO";

            if (!newInvoice.isLunas()) {
                textData.append(strLayout.getKiwoTengen("Tgl. Jatuh Tempo", newInvoice.getTglTempo()));
            }
            textData.append(strLayout.getKiwoTengen("Kasir", SettingSession.getUsers().getNama()));
            textData.append(strLayout.garis());

            textData.append(strLayout.getCenter(jatuhtempo));

            textData.append(strLayout.garis());
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            //item part
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            float totalHarga = 0f;
            float diskon = 0f;
            // Subtotal and discount are summed from the items rather than read from the invoice.
            // Example: items with sub 10000 and 5000 and discounts 0 and 500 give Subtotal 15000
            // and Diskon 500.
            for (SalesItem item : newInvoice.getSalesItems()) {
                String potongan = "";
                if (item.getDiskonAmount() > 0)
                    potongan = " *(potongan " + Tools.rupiah(String.valueOf(item.getDiskonAmount())) + ")";
                // getCustom selects the label: 1 prints the product name, 3 the promo name and 2
                // the text "Custom Amount". Any other value prints no name line but still prints
                // the quantity line.
                if (item.getCustom() == 1) {
                    textData.append(item.getProduct().getNama() + potongan + "\n");
                } else if (item.getCustom() == 3) {
                    textData.append(item.getPromo().getNama() + potongan + "\n");
                } else if (item.getCustom() == 2) {
                    textData.append("Custom Amount\n");
                }

                // The left column is qty x unit price and the right column is the item subtotal,
                // all formatted by Tools.rupiah.
                textData.append(strLayout.getKiwoTengen(Tools.rupiah(String.valueOf(item.getQty())) + " x " +
                                Tools.rupiah(String.valueOf(item.getHarga())),
                        Tools.rupiah(String.valueOf(item.getSub()))));
                if (item.getNotes() != null && !item.getNotes().isEmpty()) {
                    textData.append(item.getNotes() + "\n");
                }
                totalHarga = totalHarga + item.getSub();
                diskon = diskon + item.getDiskonAmount();
            }

            textData.append(strLayout.garis());
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            //total part
            textData.append(strLayout.getKiwoTengen("Subtotal", Tools.rupiah(String.valueOf(totalHarga))));
            // Diskon and Total lines appear only when some item carries a discount; otherwise the
            // Subtotal line is the last total shown.
            if (diskon > 0f) {
                textData.append(strLayout.getKiwoTengen("Diskon", Tools.rupiah(String.valueOf(diskon))));
                textData.append(strLayout.garis());
                textData.append(strLayout.getKiwoTengen("Total", Tools.rupiah(String.valueOf(newInvoice.getTotal()))));
            }
            // Paid receipts show the amount tendered with its payment method and the change.
            // Unpaid ones show any down payment, then print getChange() under "Kurang Bayar" as
            // the amount still owed.
            if (newInvoice.isLunas()) {
                textData.append(strLayout.getKiwoTengen(newInvoice.getPaymentMethod().getNama(), Tools.rupiah(String.valueOf(newInvoice.getCash()))));
                textData.append(strLayout.garis());
                textData.append(strLayout.getKiwoTengen("Kembalian", Tools.rupiah(String.valueOf(newInvoice.getChange()))));
                textData.append(strLayout.garis());
            } else {
                if (newInvoice.getCash() > 0f)
                    textData.append(strLayout.getKiwoTengen("Uang Muka (" + newInvoice.getPaymentMethod().getNama() + ")", Tools.rupiah(String.valueOf(newInvoice.getCash()))));
                textData.append(strLayout.garis());
                textData.append(strLayout.getKiwoTengen("Kurang Bayar", Tools.rupiah(String.valueOf(newInvoice.getChange()))));
                textData.append(strLayout.garis());
            }
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            textData.append("\n");
            //footer
            textData.append(strLayout.getCenter("TERIMA KASIH ATAS KEDATANGAN ANDA"));

            textData.append("\n");
            Log.d("PRINTER", textData.toString());

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        }
        catch (Exception e) {
            e.printStackTrace();
            // Clearing drops everything queued so far for this receipt, so a later printData
            // cannot send half of it.
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, method, this);
            return false;
        }

        // Feed and cut sit in a separate try so that a failure there reports addFeedLine or
        // addCut.
        try {
            method = "addFeedLine";
            mPrinter.addFeedLine(2);
            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
        }
        catch (Exception e) {
            e.printStackTrace();
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, method, this);
            return false;
        }
        return true;
    }

    /**
     * Queues a receivable payment slip: header, payment code and date, customer, sale code and
     * dates, payment method, amount owed, amount paid and amount remaining. It ends with the
     * footer, feed and cut, and it fails and clears the buffer the same way createReceiptData
     * does.
     */
    private boolean createStrukBuktiBayar(HistoryBayarModel.DataBean bayar) {
        String method = "addPulse";

        Bitmap logo_data = BitmapFactory.decodeResource(getResources(), R.drawable.logo_full);
        StringBuilder textData = new StringBuilder();



        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.addPulse(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT);
            StrLayout strLayout = new StrLayout(48);

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addImage";
            mPrinter.addImage(logo_data, 0, 0,
                    logo_data.getWidth(),
                    logo_data.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(SettingSession.getOutlet().getNama() + "\n");
            textData.append(SettingSession.getOutlet().getAlamat() + "\n");
            textData.append(SettingSession.getOutlet().getPhone()+ "\n");
            textData.append(strLayout.garis());

            // Fixed title that separates this slip from a sales receipt, which shows the invoice
            // code in this place instead.
            textData.append("PEMBAYARAN PIUTANG\n");

            textData.append(strLayout.garis());
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            textData.append("\n");
            textData.append(strLayout.getKiwoTengen("No.", bayar.getKode()));
            textData.append(strLayout.getKiwoTengen("Tanggal", bayar.getTgl()));
            textData.append(strLayout.getKiwoTengen("Customer", bayar.getCustomer().getNama()));
            textData.append(strLayout.getKiwoTengen("No. Penjualan", "#" + bayar.getDetail().getSales().getKode()));
            textData.append(strLayout.getKiwoTengen("Tgl. Penjualan", Tools.getDateTrx(bayar.getDetail().getSales().getTgl())));
            textData.append(strLayout.getKiwoTengen("Tgl. Jatuh Tempo",
                    bayar.getDetail().getSales().getTglTempo()));

            textData.append(strLayout.getKiwoTengen("Metode Pembayaran", bayar.getPaymentMethod().getNama()));

            textData.append(strLayout.garis());

            textData.append(strLayout.getKiwoTengen("Jumlah Piutang",
                    Tools.rupiah(String.valueOf(bayar.getDetail().getTotal()))));

            textData.append(strLayout.getKiwoTengen("Bayar",
                    Tools.rupiah(String.valueOf(bayar.getDetail().getBayar()))));

            textData.append(strLayout.garis());

            textData.append(strLayout.getKiwoTengen("Kurang Bayar",
                    Tools.rupiah(String.valueOf(bayar.getDetail().getSisa()))));

            textData.append("\n");

            // Exact comparison with 0: any non-zero remainder leaves out the LUNAS banner.
            if(bayar.getDetail().getSisa()==0){
                textData.append(strLayout.garis());
                textData.append(strLayout.getCenter("LUNAS"));

                textData.append(strLayout.garis());
            }
            textData.append("\n");
            //footer
            textData.append("TERIMA KASIH ATAS KEDATANGAN ANDA\n");

            Log.d("PRINTER", textData.toString());

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        }
        catch (Exception e) {
            e.printStackTrace();
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, method, this);
            return false;
        }

        try {
            method = "addFeedLine";
            mPrinter.addFeedLine(2);
            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
        }
        catch (Exception e) {
            e.printStackTrace();
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, method, this);
            return false;
        }
        return true;
    }


    /**
     * Queues the CO slip: pulse, outlet header and invoice code, cashier and sales type, then each
     * item name with only its quantity and notes. It has no logo and no prices.
     */
    private boolean createCoWireless(Sales newInvoice) {
        String method = "addFeedLine";
        StringBuilder textData = new StringBuilder();

        if (mPrinter == null) {
            return false;
        }

        try {
            method = "addPulse";
            mPrinter.addPulse(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT);
            StrLayout strLayout = new StrLayout(48);

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(SettingSession.getOutlet().getNama() + "\n");
            textData.append(SettingSession.getOutlet().getAlamat() + "\n");
            textData.append(SettingSession.getOutlet().getPhone()+ "\n");
            textData.append(strLayout.garis());

            textData.append("#" + newInvoice.getKode() + "\n");
            textData.append(strLayout.garis());
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            textData.append("\n");
            textData.append(strLayout.getKiwoTengen("Kasir", SettingSession.getUsers().getNama()));
            textData.append(strLayout.getKiwoTengen("Sales Type", newInvoice.getSalesType().getNama()));

            textData.append(strLayout.garis());
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            //item part
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            for(SalesItem item : newInvoice.getSalesItems()) {
                if(item.getCustom() == 1) {
                    textData.append(item.getProduct().getNama() + "\n");
                } else if(item.getCustom() == 3) {
                    textData.append(item.getPromo().getNama() + "\n");
                } else if(item.getCustom() == 2) {
                    textData.append("Custom Amount\n");
                }

                // Only the quantity is printed, such as "x2" on the left; the right column is left
                // empty.
                textData.append(strLayout.getKiwoTengen("x" + Tools.rupiah(String.valueOf(item.getQty())), ""));
                if(item.getNotes() != null && !item.getNotes().isEmpty()) {
                    textData.append(item.getNotes() + "\n");
                }
            }

            textData.append(strLayout.garis());
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        }
        catch (Exception e) {
            e.printStackTrace();
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, method, this);
            return false;
        }

        try {
            method = "addFeedLine";
            mPrinter.addFeedLine(2);
            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
        }
        catch (Exception e) {
            e.printStackTrace();
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, method, this);
            return false;
        }
        return true;
    }

    /**
     * Queues one sticker: sale code with number/all, sale date and customer ("-" when none), item
     * name, then a rule, feed and cut. runPrintStickerSequence calls it once per unit, all into
     * the same buffer, so the stickers are cut apart one by one.
     */
    private boolean createStickerWireless(SalesItem item, int number, int all) {
        String method = "addTextAlign";
        StringBuilder textData = new StringBuilder();

        if (mPrinter == null) {
            return false;
        }

        try {
            method = "addPulse";
            mPrinter.addPulse(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT);
            StrLayout strLayout = new StrLayout(48);

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);

            textData.append(strLayout.getKiwoTengen("No:" + item.getSales().getKode() , number + "/" + all));

            String customer = "-";
            if(item.getSales().getCustomer() != null)
                customer = item.getSales().getCustomer().getNama();

            textData.append(strLayout.getKiwoTengen(Tools.tglFmt(item.getSales().getDate()), customer));

            if(item.getCustom() == 1) {
                textData.append(item.getProduct().getNama() + "\n");
            } else if(item.getCustom() == 3) {
                textData.append(item.getPromo().getNama() + "\n");
            } else if(item.getCustom() == 2) {
                textData.append("Custom Amount\n");
            }

            textData.append(strLayout.garis());

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        }
        catch (Exception e) {
            e.printStackTrace();
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, method, this);
            return false;
        }

        try {
            method = "addFeedLine";
            mPrinter.addFeedLine(2);
            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
        }
        catch (Exception e) {
            e.printStackTrace();
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, method, this);
            return false;
        }
        return true;
    }

    /**
     * Queues the shift recap: logo and header, cashier name, start and end, transaction, sold and
     * refunded counts, and starting cash. Then it prints one signed line per payment method and a
     * Subtotal of the starting cash plus those signed totals.
     */
    private boolean createCloseShift(Shift shift) {
        Bitmap logo_data = BitmapFactory.decodeResource(getResources(), R.drawable.logo_full);
        StringBuilder textData = new StringBuilder();
        String method = "addPulse";

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.addPulse(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT);
            StrLayout strLayout = new StrLayout(48);

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addImage";
            mPrinter.addImage(logo_data, 0, 0,
                    logo_data.getWidth(),
                    logo_data.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(SettingSession.getOutlet().getNama() + "\n");
            textData.append(SettingSession.getOutlet().getAlamat() + "\n");
            textData.append(SettingSession.getOutlet().getPhone()+ "\n");
            textData.append(strLayout.garis());

            textData.append("Rekap Shift\n");

            textData.append(strLayout.garis());
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            textData.append("\n");
            textData.append(strLayout.getKiwoTengen("Nama", SettingSession.getUsers().getNama()));
            // A missing start or end time is passed to Tools.getDateTimeTrx as an empty string
            // instead of null.
            textData.append(strLayout.getKiwoTengen("Mulai", Tools.getDateTimeTrx(shift.getStarting() != null ? shift.getStarting() : "")));
            textData.append(strLayout.getKiwoTengen("Selesai", Tools.getDateTimeTrx(shift.getEnding() != null ? shift.getEnding() : "")));
            textData.append(strLayout.getKiwoTengen("Jml. Transaksi", Tools.rupiah(String.valueOf(shift.getJml_trx()))));
            textData.append(strLayout.getKiwoTengen("Terjual", Tools.rupiah(String.valueOf(shift.getSold_item()))));
            textData.append(strLayout.getKiwoTengen("Refund Item", Tools.rupiah(String.valueOf(shift.getRefounded_item()))));

            textData.append(strLayout.garis());
            textData.append(strLayout.getKiwoTengen("Starting Cash", Tools.rupiah(String.valueOf(shift.getKas_awal()))));

            textData.append(strLayout.garis());
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            //item part
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);

            float totalHarga = 0f;
            for(ShiftDetail sd : shift.getShiftDetails()) {
                float total = 0f;
                // Methods flagged isIsplus add to the total and the others subtract, and the
                // printed line shows the signed value. Example: starting cash 100000, a plus
                // method of 250000 and a minus method of 50000 give Subtotal 100000 + 250000 -
                // 50000 = 300000.
                if(sd.getPaymentMethod().isIsplus()) {
                    total = sd.getTotal();
                } else {
                    total = sd.getTotal() * -1;
                }

                textData.append(strLayout.getKiwoTengen(sd.getPaymentMethod().getNama(), Tools.rupiah(String.valueOf(total))));

                totalHarga = totalHarga + total;
            }
            // Starting cash is added after the loop, so it counts once however many payment
            // methods there are.
            totalHarga = totalHarga + shift.getKas_awal();

            textData.append(strLayout.garis());
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            textData.append(strLayout.getKiwoTengen("Subtotal", Tools.rupiah(String.valueOf(totalHarga))));

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
        }
        catch (Exception e) {
            e.printStackTrace();
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, method, this);
            return false;
        }

        try {
            method = "addFeedLine";
            mPrinter.addFeedLine(2);
            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
        }
        catch (Exception e) {
            e.printStackTrace();
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, method, this);
            return false;
        }
        return true;
    }


    /**
     * Sends whatever the create* methods queued, then clears the buffer so that the next job does
     * not send it again. The printer stays connected on success and is
     * disconnected later in onPtrReceive. When sending fails, the buffer is cleared and it
     * disconnects here, because no receive event will follow.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            mPrinter.clearCommandBuffer();
            return false;
        }

        try {
            // sendData only starts the job; the printer's answer comes later through onPtrReceive.
            mPrinter.sendData(Printer.PARAM_DEFAULT);
            mPrinter.clearCommandBuffer();
        }
        catch (Exception e) {
            e.printStackTrace();
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, "sendData", this);

            try {
                mPrinter.disconnect();
            }
            catch (Exception ex) {
                // Do nothing
            }

            return false;
        }

        return true;
    }

    /**
     * Clears the buffer and disconnects the main printer, showing the SDK message if either call
     * throws.
     */
    private void disconnect() {
        try {
            mPrinter.clearCommandBuffer();
            mPrinter.disconnect();
        }
        catch (Epos2Exception e) {
            ShowMsg.showMsg(e.getMessage(), this);
            e.printStackTrace();
        }
    }

    /**
     * Follows printData's steps on mPrinter through connectPrinter, except that a successful send
     * leaves the command buffer as it is.
     */
    private boolean printDataKedua() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            mPrinter.clearCommandBuffer();
            return false;
        }

        try {
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        }
        catch (Exception e) {
            e.printStackTrace();
            mPrinter.clearCommandBuffer();
            ShowMsg.showException(e, "sendData", this);

            try {
                mPrinter.disconnect();
            }
            catch (Exception ex) {
                // Do nothing
            }

            return false;
        }

        return true;
    }

    /**
     * Drops the printer listener, unregisters both receivers and closes the socket. mInstance is
     * cleared only while it still points to this activity, so a newer instance that already
     * replaced it keeps its reference.
     */
    @Override
    protected void onDestroy() {
        finalizePrinter();
        unregisterReceiver(salesMonitor);
        unregisterReceiver(customerDownload);
        closeSocket(mBluetoothSocket);
        if (mInstance == this) mInstance = null;
        super.onDestroy();
    }

    /**
     * Replaces whatever fragment is in the container without adding to the back stack; the tag
     * comes from a fragment that was just created, so it is null.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, fragment, fragment.getTag())
                .commit();
    }

    /**
     * Opens the drawer from the start edge when an activity exists.
     */
    public static void openMenuDrawer() {
        MainTabletActivity _instance = getInstance();
        if(_instance != null)
        _instance.drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Checks the drawer item at position 3 and shows the shift screen.
     */
    public static void showOpenShift() {
        MainTabletActivity _instance = getInstance();
        if(_instance != null) {
            _instance.navigationView.getMenu().getItem(3).setChecked(true);
            _instance.showFragment(new ShiftTabletFragment());
        }
    }

    /*=========================================================================
    ==================================== Bluetooth
    ==========================================================================*/
    private void connectBluetooth() {
        // The stored target is used as the Bluetooth device address; an empty target shows a toast
        // and skips connecting.
        String target = SettingSession.getPrinter().getTarget();
        if(target.isEmpty()) {
            Toast.makeText(this, "Printer tidak tersedia!", Toast.LENGTH_SHORT).show();
            return;
        }
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // With no adapter on the device, or with Bluetooth switched off, it returns quietly: no
        // dialog and no message.
        if(mBluetoothAdapter==null) {
            return;
        }

        if(!mBluetoothAdapter.isEnabled())
        {
            return;
        }

        // getRemoteDevice only builds a device object from the address; nothing connects until
        // run() starts.
        mBluetoothDevice=mBluetoothAdapter.getRemoteDevice(target);
        // The dialog is indeterminate and cannot be cancelled; only mHandler dismisses it, once the
        // connection is made or has failed.
        mBluetoothConnectProgressDialog = ProgressDialog.show(this,"Connecting...", mBluetoothDevice.getName()+" : "+ mBluetoothDevice.getAddress(), true,false);

        // run() performs the blocking connect, and mHandler dismisses the dialog once it finishes
        // either way.
        Thread mBluetoothConnectThread = new Thread(this);
        mBluetoothConnectThread.start();
    }

    /**
     * Created while the activity is being built on the UI thread, so handleMessage runs there and
     * can touch the dialog and show toasts for the worker thread in run().
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            mBluetoothConnectProgressDialog.dismiss();
            // Message 0 is a connected socket; 1 a failed connection, which only ends the dialog.
            if (msg.what == 0) Toast.makeText(MainTabletActivity.this, "DeviceConnected", Toast.LENGTH_SHORT).show();
        }

    };

    @Override
    public void run() {
        try
        {
            // Runs on a worker thread because connect() blocks until the socket opens or fails.
            // The socket is kept open afterwards for cetak to write to; a reconnect first closes
            // the one it replaces.
            closeSocket(mBluetoothSocket);
            mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(applicationUUID);
            // Discovery is cancelled before connect because an ongoing scan slows the connection.
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothSocket.connect();
            // Message 0 tells mHandler that the socket is connected.
            mHandler.sendEmptyMessage(0);
        }
        catch (IOException eConnectException)
        {
            Log.d(getClass().getSimpleName(), "CouldNotConnectToSocket", eConnectException);
            closeSocket(mBluetoothSocket);
            // Message 1 only dismisses the dialog; the closed socket stays referenced by
            // mBluetoothSocket.
            mHandler.sendEmptyMessage(1);
            return;
        }
    }

    /** Closes the socket; null (none was made yet, or creating it failed) is left alone. */
    private void closeSocket(BluetoothSocket nOpenSocket)
    {
        if (nOpenSocket == null) return;
        try
        {
            nOpenSocket.close();
            Log.d(getClass().getSimpleName(), "SocketClosed");
        } catch (IOException ex) {
            Log.d(getClass().getSimpleName(), "CouldNotCloseSocket");
        }
    }

    /**
     * Writes the text and then a few raw command bytes on a new thread, so the UI thread never
     * blocks on the socket. Each call starts its own thread, so two quick calls are not ordered
     * against each other. Every failure, including a socket that was never created, is only
     * logged.
     */
    private void cetak(final String data) {
        new Thread()
        {
            public void run()
            {
                try
                {
                    OutputStream os = mBluetoothSocket.getOutputStream();
                    // getBytes uses the platform default charset to turn the text into bytes.
                    os.write(data.getBytes());

                    // These six bytes follow every text that is sent, whatever it contains.
                    os.write(intToByte(0x1D)); // GS
                    os.write(intToByte(104)); // h: bar code height
                    os.write(intToByte(162)); // bar code height
                    os.write(intToByte(0x1D)); // GS
                    os.write(intToByte(119)); // w: barcode width
                    os.write(intToByte(2)); // barcode width : range 2 to 6

                }catch (Exception e)
                {
                    Log.e("MainActivity", "Exe ", e);
                }

            }

        }.start();
    }

    /**
     * Writes the int big-endian into four bytes and returns the last one, its lowest byte. For
     * 0x1D it returns 0x1D; for 162 it returns the byte -94 (162 - 256), which still goes out on
     * the wire as 162. It also prints all four bytes to standard output.
     */
    public static byte intToByte(int value) {
        byte[] b = ByteBuffer.allocate(4).putInt(value).array();

        for (int k = 0; k < b.length; k++) {
            System.out.println("Rudi  [" + k + "] = " + "0x" + UnicodeFormatter.byteToHex(b[k]));
        }

        return b[3];
    }

    /**
     * Deletes every entry in the app's data directory, the parent of the cache directory, except
     * the one named lib.
     */
    public void clearApplicationData() {

        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteFile(new File(appDir, s));
                }
            }
        }
    }

    /**
     * A file is deleted directly. A directory has its contents deleted recursively but is itself
     * kept, and null returns true. success stays true only while every child deletion returned
     * true, and later children are still tried after one fails.
     */
    public static boolean deleteFile(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            boolean success = true;
            for (int i = 0; i < children.length; i++) {
                if (deleteFile(new File(dir, children[i])) && success) {
                    success = true;
                } else {
                    success = false;
                }
            }
            return success;
        } else if (dir != null) {
            return dir.delete();
        } else {
            return true;
        }
    }

    /**
     * Wipes app data, starts the app's launch activity as a new task, and then ends the process
     * with System.exit(0), so nothing after this call runs.
     */
    public static void logout() {

        MainTabletActivity _instance = getInstance();
        if(_instance != null) {
            _instance.clearApplicationData();

            // makeRestartActivityTask clears the existing task so that the launch activity becomes
            // its root.
            Intent mStartActivity = Intent.makeRestartActivityTask(_instance.getPackageManager().getLaunchIntentForPackage(_instance.getPackageName()).getComponent());

            _instance.startActivity(mStartActivity);
            System.exit(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only the next back press leaves the activity.
        if(drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

        super.onBackPressed();
    }

    /**
     * Retries disconnect every 500 ms while the printer reports ERR_PROCESSING. Any other error is
     * shown on the UI thread and ends the loop. It is called on a worker thread from onPtrReceive,
     * so the sleeps do not block the UI.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        while (true) {
            try {
                mPrinter.disconnect();
                break;
            }
            catch (final Exception e) {
                if (e instanceof Epos2Exception) {
                    //Note: If printer is processing such as printing and so on, the disconnect API returns ERR_PROCESSING.
                    if (((Epos2Exception) e).getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                        try {
                            Thread.sleep(DISCONNECT_INTERVAL);
                        }
                        catch (Exception ex) {
                        }
                    }
                    else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public synchronized void run() {
                                ShowMsg.showException(e, "disconnect", MainTabletActivity.this);
                            }
                        });
                        break;
                    }
                }
                else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public synchronized void run() {
                            ShowMsg.showException(e, "disconnect", MainTabletActivity.this);
                        }
                    });
                    break;
                }
            }
        }

        // The buffer is cleared whether or not the disconnect succeeded.
        mPrinter.clearCommandBuffer();
    }

    /**
     * Detaches this activity as listener before dropping the printer, so the SDK no longer holds a
     * callback into the activity being destroyed.
     */
    private void finalizePrinter() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.setReceiveEventListener(null);
        mPrinter = null;
    }

    /**
     * Creates the main Printer and registers this activity as its listener, so every finished job
     * reaches onPtrReceive. If creation throws, the exception is shown and mPrinter keeps its
     * earlier value.
     */
    private boolean initializePrinter() {

        try {
            mPrinter = new Printer(0, Printer.MODEL_ANK, this);
        }
        catch (Exception e) {
            e.printStackTrace();
            ShowMsg.showException(e, "Printer", this);
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Connects mPrinter to the target stored in the printer settings. It returns false when no
     * printer is configured, and also when connect throws, in which case a dialog is shown.
     */
    private boolean connectPrinter() {
        if (mPrinter == null) {
            return false;
        }

        PrinterModel _printer = SettingSession.getPrinter();
        if(_printer == null) return false;

        try {
            mPrinter.connect(_printer.getTarget(), Printer.PARAM_DEFAULT);
        }
        catch (Exception e) {
            ShowMsg.showException(e, "connect", this);
            return false;
        }
        return true;
    }

    /**
     * Same steps as connectPrinter, but it reads the target from the second-printer setting.
     */
    private boolean connectPrinterKedua() {
        if (mPrinter == null) {
            return false;
        }

        PrinterModel _printer = SettingSession.getPrinterKedua();
        if(_printer == null) return false;

        try {
            mPrinter.connect(_printer.getTarget(), Printer.PARAM_DEFAULT);
        }
        catch (Exception e) {
            ShowMsg.showException(e, "connect", this);
            return false;
        }
        return true;
    }

    /**
     * Same retry loop as disconnectPrinter, applied to mPrinterKedua.
     */
    private void disconnectPrinterKedua() {
        if (mPrinterKedua == null) {
            return;
        }

        while (true) {
            try {
                mPrinterKedua.disconnect();
                break;
            }
            catch (final Exception e) {
                if (e instanceof Epos2Exception) {
                    //Note: If printer is processing such as printing and so on, the disconnect API returns ERR_PROCESSING.
                    if (((Epos2Exception) e).getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                        try {
                            Thread.sleep(DISCONNECT_INTERVAL);
                        }
                        catch (Exception ex) {
                        }
                    }
                    else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public synchronized void run() {
                                ShowMsg.showException(e, "disconnect", MainTabletActivity.this);
                            }
                        });
                        break;
                    }
                }
                else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public synchronized void run() {
                            ShowMsg.showException(e, "disconnect", MainTabletActivity.this);
                        }
                    });
                    break;
                }
            }
        }

        mPrinterKedua.clearCommandBuffer();
    }

    /**
     * The SDK calls this when a job finishes. The message is shown on the UI thread, and the
     * disconnect is moved off that thread again because disconnectPrinter can sleep while it
     * retries.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        MainTabletActivity.this.runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                ShowMsg.showResult(code, makeErrorMessage(status), MainTabletActivity.this);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectPrinter();
                    }
                }).start();
            }
        });
    }

    /**
     * Appends one resource string for each problem flag set in the status, in a fixed order and
     * with no separator added here; an empty result means no flag matched. Example: a printer with
     * its cover open and out of paper gives the cover-open text followed by the receipt-end text.
     */
    private String makeErrorMessage(PrinterStatusInfo status) {
        String msg = "";

        if (status.getOnline() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_offline);
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += getString(R.string.handlingmsg_err_cover_open);
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += getString(R.string.handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            msg += getString(R.string.handlingmsg_err_paper_feed);
        }
        // Mechanical and autocutter errors produce the same two messages.
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        // Auto-recover errors are split further by cause; each overheat cause adds the shared
        // overheat text followed by the text for its part.
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                msg += getString(R.string.handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += getString(R.string.handlingmsg_err_battery_real_end);
        }

        return msg;
    }

    /**
     * Collects only the permissions not yet granted and asks for all of them in one request.
     * Before M, permissions are granted at install, so nothing is asked.
     */
    private void requestRuntimePermission() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        final int checkReadExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        final int checkWriteExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final int coarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        final int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        final int checkBluetooth = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH);
        final int checkBluetoothAdmin = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN);
        final int checkFineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        final int checkBroadcastReceiver = ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_BOOT_COMPLETED);

        List<String> strPermission = new ArrayList<String>();

        if (PackageManager.PERMISSION_GRANTED != checkReadExternalStorage) {
            strPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (PackageManager.PERMISSION_GRANTED != checkWriteExternalStorage) {
            strPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // MANAGE_EXTERNAL_STORAGE is checked only on R and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            final int checkAllFilePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            if (PackageManager.PERMISSION_GRANTED != checkAllFilePermission) {
                strPermission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        }
        if (PackageManager.PERMISSION_GRANTED != coarseLocationPermission) {
            strPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (PackageManager.PERMISSION_GRANTED != cameraPermission) {
            strPermission.add(Manifest.permission.CAMERA);
        }
        if (PackageManager.PERMISSION_GRANTED != checkBluetooth) {
            strPermission.add(Manifest.permission.BLUETOOTH);
        }
        if (PackageManager.PERMISSION_GRANTED != checkBluetoothAdmin) {
            strPermission.add(Manifest.permission.BLUETOOTH_ADMIN);
        }
        if (PackageManager.PERMISSION_GRANTED != checkFineLocationPermission) {
            strPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (PackageManager.PERMISSION_GRANTED != checkBroadcastReceiver) {
            strPermission.add(Manifest.permission.RECEIVE_BOOT_COMPLETED);
        }
        if (!strPermission.isEmpty()) {
            ActivityCompat.requestPermissions(this, strPermission.toArray(new String[strPermission.size()]), REQUEST_PERMISSION);
        }

    }

    /**
     * Collects each of the seven listed permissions that the user denied and asks for them again.
     * MANAGE_EXTERNAL_STORAGE and RECEIVE_BOOT_COMPLETED are not asked again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty grantResults, which arrives when the request was interrupted, is ignored.
        if (requestCode == REQUEST_PERMISSION && grantResults.length != 0) {
            List<String> permissionCheck = new ArrayList<String>();

            for (int i = 0; i < permissions.length; i++) {

                if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                        permissionCheck.add(permissions[i]);
                    }
                }

                if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                        permissionCheck.add(permissions[i]);
                    }
                }

                if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                        permissionCheck.add(permissions[i]);
                    }
                }

                if (permissions[i].equals(Manifest.permission.CAMERA)) {
                    if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                        permissionCheck.add(permissions[i]);
                    }
                }

                if (permissions[i].equals(Manifest.permission.BLUETOOTH)) {
                    if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                        permissionCheck.add(permissions[i]);
                    }
                }

                if (permissions[i].equals(Manifest.permission.BLUETOOTH_ADMIN)) {
                    if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                        permissionCheck.add(permissions[i]);
                    }
                }

                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                        permissionCheck.add(permissions[i]);
                    }
                }

            }

            // Asks again only when at least one listed permission was denied; with everything
            // granted, no further request is made.
            if (!permissionCheck.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissionCheck.toArray(new String[permissionCheck.size()]), REQUEST_PERMISSION);
            }
        }
    }
}
