/*
 * Settings screen for the tablet. It shows the saved printers, finds candidate printers by Epson
 * IP or paired Bluetooth devices, and saves a chosen one as main or second printer. It also
 * toggles two print options, exports the open shift's sales to a JSON file, opens the promo and
 * attendance screens, and logs out. Printer search fills a list that the adapter shows, and the
 * adapter's click callbacks read that same list by position, together with the koneksi value set
 * by the last search. Log out first runs presenter.syncCash, and only the sync callback calls
 * MainTabletActivity.logout.
 */
package com.seldaren.pos.activity.tablet.setting;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.activity.tablet.absensi.AbsensiTabletFragment;
import com.seldaren.pos.activity.tablet.promo.PromoTabletFragment;
import com.seldaren.pos.adapter.PrinterTabletAdapter;
import com.seldaren.pos.listener.EksportListener;
import com.seldaren.pos.listener.PengaturanListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.PrinterModel;
import com.seldaren.pos.presenter.EksportPresenter;
import com.seldaren.pos.presenter.PengaturanLogoutPresenter;
import com.seldaren.pos.utils.SettingSession;
import com.seldaren.pos.utils.Tools;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings: printers (Epson by the IP typed, Bluetooth from the paired devices), print options,
 * export of the open shift's sales, the promo and attendance screens, and log out.
 */
public class PengaturanTabletFragment extends Fragment implements View.OnClickListener, PengaturanListener,
        EksportListener, PrinterTabletAdapter.PrinterTabletAdapterListener {

    private LinearLayout content;
    private RadioGroup rgKoneksi;
    private TextInputEditText inputIp;
    private AppCompatTextView txtPrinter, txtPrinterKedua;
    private PrinterTabletAdapter adapter;
    /**
     * Shared by reference with the adapter, so each search changes it in place and then notifies
     * the adapter.
     */
    private List<PrinterModel> list = new ArrayList<>();
    /** The connection the listed printers were found by. */
    private int koneksi;
    private PengaturanLogoutPresenter presenter;
    private EksportPresenter eksportPresenter;
    private LoadingDialog loadingDialog;
    private File fileEksport;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pengaturan_tablet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new PengaturanLogoutPresenter(this, getContext());
        eksportPresenter = new EksportPresenter(this);
        loadingDialog = new LoadingDialog(getActivity());

        content = view.findViewById(R.id.content);
        rgKoneksi = view.findViewById(R.id.rg_koneksi);
        inputIp = view.findViewById(R.id.input_ip);
        txtPrinter = view.findViewById(R.id.txt_printer);
        txtPrinterKedua = view.findViewById(R.id.txt_printer_kedua);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PrinterTabletAdapter(getContext(), list, this);
        recyclerView.setAdapter(adapter);

        // A stored connection of 2 selects Bluetooth; any other value selects Epson.
        rgKoneksi.check(SettingSession.getPrinterKoneksi() == 2 ? R.id.rb_bluetooth : R.id.rb_epson);
        showPrinter();

        CheckBox cbSticker = view.findViewById(R.id.cb_sticker);
        // The saved state is set before the listener is attached, so loading it doesn't write it
        // back; after that, each change is saved at once.
        cbSticker.setChecked(SettingSession.isCetakSticker());
        cbSticker.setOnCheckedChangeListener((b, checked) -> SettingSession.setCetakSticker(checked));
        CheckBox cbCo = view.findViewById(R.id.cb_co);
        cbCo.setChecked(SettingSession.isCetakCo());
        cbCo.setOnCheckedChangeListener((b, checked) -> SettingSession.setCetakCo(checked));

        // One listener serves all six buttons, and onClick picks the action by view id.
        for (int id : new int[]{R.id.btn_menu, R.id.btn_cari_printer, R.id.btn_eksport, R.id.btn_promo, R.id.btn_absensi, R.id.btn_logout}) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Shows "-" when no printer is saved, otherwise "name (target)".
     */
    private void showPrinter() {
        PrinterModel utama = SettingSession.getPrinter();
        PrinterModel kedua = SettingSession.getPrinterKedua();
        txtPrinter.setText(utama == null ? "-" : utama.getDeviceName() + " (" + utama.getTarget() + ")");
        txtPrinterKedua.setText(kedua == null ? "-" : kedua.getDeviceName() + " (" + kedua.getTarget() + ")");
    }

    private void cariPrinter() {
        // Cleared first, so a failed search still empties the previous results.
        list.clear();
        // koneksi is set again on each search, and onPrinterUtamaClick saves this value, so the
        // main printer is stored with the connection it was found by.
        koneksi = rgKoneksi.getCheckedRadioButtonId() == R.id.rb_bluetooth ? 2 : 1;
        if (koneksi == 1) {
            String ip = inputIp.getText().toString().trim();
            if (ip.isEmpty()) {
                Alert.danger(content, "Isian IP printer tidak boleh kosong!");
            } else {
                // An Epson printer is a single entry whose target is the IP with a "TCP:" prefix.
                list.add(new PrinterModel("Epson", ip, "TCP:" + ip));
            }
        } else {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                Alert.danger(content, "Bluetooth tidak aktif!");
            } else {
                // Lists only bonded devices, with the address as both identifier and target.
                for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                    list.add(new PrinterModel(device.getName(), device.getAddress(), device.getAddress()));
                }
                if (list.isEmpty()) Alert.danger(content, "Tidak ada printer bluetooth yang terhubung!");
            }
        }
        // Notifies even when the list is empty, so old rows disappear.
        adapter.notifyDataSetChanged();
    }

    private void eksport() {
        // Export needs an open shift; without one it reports through onFailEksport and writes
        // nothing.
        if (presenter.checkIfOpened() == null) {
            onFailEksport("Belum ada shift yang dibuka!");
            return;
        }
        String json = eksportPresenter.backup();
        // The file is named with the date and written to the app's external Downloads folder.
        // FileWriter truncates, so a second export with the same name replaces the first.
        fileEksport = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "penjualan-" + Tools.toTanggalString() + ".json");
        try (FileWriter writer = new FileWriter(fileEksport)) {
            writer.write(json);
        } catch (IOException e) {
            onFailEksport(e.getMessage());
            return;
        }
        // Reached only when the write succeeds; onSuccessEksport reads fileEksport, which is set
        // above.
        onSuccessEksport();
    }

    private void show(Fragment fragment) {
        // Replaces the container without adding to the back stack, so Back doesn't return to this
        // screen.
        getParentFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_menu) {
            MainTabletActivity.openMenuDrawer();
        } else if (view.getId() == R.id.btn_cari_printer) {
            cariPrinter();
        } else if (view.getId() == R.id.btn_eksport) {
            eksport();
        } else if (view.getId() == R.id.btn_promo) {
            show(new PromoTabletFragment());
        } else if (view.getId() == R.id.btn_absensi) {
            show(new AbsensiTabletFragment());
        } else if (view.getId() == R.id.btn_logout) {
            // The cash flows go to the server first; the data is deleted only after that.
            presenter.syncCash();
        }
    }

    @Override
    public void onPrinterUtamaClick(int position) {
        // The connection is saved before the printer so that connectDevicePrint uses the pair that
        // matches.
        SettingSession.setPrinterKoneksi(koneksi);
        // The position indexes the current search list, so it holds only until the next search
        // clears it.
        SettingSession.setPrinter(list.get(position));
        MainTabletActivity.connectDevicePrint();
        showPrinter();
        Alert.success(content, "Printer utama disimpan");
    }

    @Override
    public void onPrinterKeduaClick(int position) {
        // Only the printer is saved here; the stored connection is left unchanged.
        SettingSession.setPrinterKedua(list.get(position));
        showPrinter();
        Alert.success(content, "Printer kedua disimpan");
    }

    @Override
    public void onSuccessEksport() {
        Alert.success(content, "Data penjualan disimpan di " + fileEksport.getAbsolutePath());
    }

    @Override
    public void onFailEksport(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncDataShiftSuccess(DefaultModel defaultModel) {
        // null: there were no cash flows to send.
        if (defaultModel != null && !defaultModel.isStatus()) {
            Alert.danger(content, defaultModel.getMsg());
            return;
        }
        MainTabletActivity.logout();
    }

    @Override
    public void onSyncDataShiftFail(String desc) {
        // A failed sync leaves the user logged in.
        Alert.danger(content, desc);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }
}
