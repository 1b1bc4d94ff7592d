/*
 * Lets a chosen employee check in and later check out, each step confirmed by a camera photo, and
 * lists attendance records with an upload of unsent ones. AbsensiTabletPresenter loads employees,
 * looks up the chosen employee's record and saves check in and check out. DataAbsenTabletPresenter
 * lists records and uploads them. Choosing an employee fetches their record into absensi through
 * onSuccessChecking, and that record decides whether the next photo becomes a check in or a check
 * out. Uploads go one record at a time, and each success asks for the next.
 */
package com.seldaren.pos.activity.tablet.absensi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.adapter.AbsensiAdapter;
import com.seldaren.pos.adapter.KaryawanAdapter;
import com.seldaren.pos.db.Absensi;
import com.seldaren.pos.db.Karyawan;
import com.seldaren.pos.listener.AbsensiTabletListener;
import com.seldaren.pos.listener.DataAbsenTabletListener;
import com.seldaren.pos.model.DefaultModel;
import com.seldaren.pos.model.KaryawanModel;
import com.seldaren.pos.presenter.AbsensiTabletPresenter;
import com.seldaren.pos.presenter.DataAbsenTabletPresenter;
import com.seldaren.pos.view.Alert;
import com.seldaren.pos.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Attendance: the chosen employee checks in, later out, each with a photo from the camera; below,
 * today's records and their upload.
 */
public class AbsensiTabletFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        AbsensiTabletListener, DataAbsenTabletListener {

    /**
     * Request code matched in onActivityResult to recognise the camera result.
     */
    private static final int REQUEST_FOTO = 31;

    private LinearLayout content;
    private Spinner spinner;
    private Button btnAbsen;
    private AppCompatTextView txtStatus;
    /** Index 0 is the "Pilih Karyawan" place of KaryawanAdapter. */
    private List<Karyawan> karyawanList = new ArrayList<>();
    private KaryawanAdapter karyawanAdapter;
    private List<Absensi> absensiList = new ArrayList<>();
    private AbsensiAdapter absensiAdapter;
    private AbsensiTabletPresenter presenter;
    private DataAbsenTabletPresenter dataPresenter;
    private LoadingDialog loadingDialog;
    /** Today's record of the chosen employee, null before the check-in. */
    private Absensi absensi;
    /**
     * The file the camera was told to write into. Its existence after the result shows that a
     * photo was saved.
     */
    private File foto;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_absensi_tablet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new AbsensiTabletPresenter(this);
        dataPresenter = new DataAbsenTabletPresenter(this);
        loadingDialog = new LoadingDialog(getActivity());

        content = view.findViewById(R.id.content);
        txtStatus = view.findViewById(R.id.txt_status);
        btnAbsen = view.findViewById(R.id.btn_absen);
        spinner = view.findViewById(R.id.spinner);
        karyawanAdapter = new KaryawanAdapter(getContext(), karyawanList);
        spinner.setAdapter(karyawanAdapter);
        spinner.setOnItemSelectedListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        absensiAdapter = new AbsensiAdapter(getContext(), absensiList);
        recyclerView.setAdapter(absensiAdapter);

        for (int id : new int[]{R.id.btn_menu, R.id.btn_refresh, R.id.btn_upload, R.id.btn_absen}) {
            view.findViewById(id).setOnClickListener(this);
        }

        // Employees and the record list load at start. No employee is chosen yet, so no record is
        // looked up.
        presenter.show();
        dataPresenter.show();
    }

    private Karyawan karyawan() {
        int position = spinner.getSelectedItemPosition();
        // Position 0 (the placeholder) and INVALID_POSITION (-1) on an empty spinner both give
        // null.
        return position > 0 ? karyawanList.get(position) : null;
    }

    /** Uploads the unsent records one by one; onSuccessUpload asks for the next. */
    private void upload() {
        // checkSync returns an unsent record or null; null ends the loop.
        Absensi next = dataPresenter.checkSync();
        if (next == null) {
            // The list is reloaded so the sent records show as sent.
            dataPresenter.show();
            Alert.success(content, "Semua data absensi sudah terkirim");
        } else {
            dataPresenter.upload(next);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_menu) {
            MainTabletActivity.openMenuDrawer();
        } else if (view.getId() == R.id.btn_refresh) {
            // Downloads employees; onSyncKaryawanSuccess then reloads the spinner from local data.
            presenter.karyawan();
        } else if (view.getId() == R.id.btn_upload) {
            upload();
        } else if (view.getId() == R.id.btn_absen) {
            if (karyawan() == null) {
                Alert.danger(content, "Pilih karyawan terlebih dahulu!");
            } else if (absensi != null && absensi.getCheckOut() != null) {
                Alert.danger(content, "Karyawan sudah check out hari ini!");
            } else {
                // The camera writes the photo to this file.
                foto = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "absen-" + System.currentTimeMillis() + ".jpg");
                // The authority is the package name plus ".fileprovider" and must match a
                // FileProvider declared for the app. The write grant lets the camera app fill the
                // file.
                Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", foto);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_FOTO);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When EXTRA_OUTPUT is set, the camera need not return data, so success is judged by the
        // file existing rather than by the Intent.
        if (requestCode != REQUEST_FOTO || resultCode != Activity.RESULT_OK || foto == null || !foto.exists()) return;
        // A null absensi means no record yet, so this photo is the check in; otherwise it checks
        // out that record.
        if (absensi == null) {
            presenter.checkin(foto.getAbsolutePath(), karyawan());
            Alert.success(content, "Check in berhasil");
        } else {
            presenter.checkOut(absensi.getId(), foto.getAbsolutePath());
            Alert.success(content, "Check out berhasil");
        }
        // Looking the employee up again reloads absensi and the button text, so the next press
        // becomes a check out.
        presenter.check(karyawan().getId());
        dataPresenter.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing the placeholder at position 0 starts no lookup.
        if (position > 0) presenter.check(karyawanList.get(position).getId());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onSuccessChecking(Absensi absensi) {
        this.absensi = absensi;
        btnAbsen.setText(absensi == null ? "Check In" : "Check Out");
        // For example "Check in 08:00, check out 17:00" once both times are set, or only the
        // check-in part before the check out.
        txtStatus.setText(absensi == null ? "Belum check in" : "Check in " + absensi.getCheckIn()
                + (absensi.getCheckOut() == null ? "" : ", check out " + absensi.getCheckOut()));
    }

    @Override
    public void onFailCheck(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSyncKaryawanSuccess(KaryawanModel karyawanModel) {
        if (karyawanModel.isStatus()) {
            presenter.show();
        } else {
            Alert.danger(content, karyawanModel.getMsg());
        }
    }

    @Override
    public void onSyncKaryawanFail(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSuccessLoadKaryawan(List<Karyawan> list) {
        karyawanList.clear();
        // The null fills the placeholder slot, so spinner positions run one ahead of the loaded
        // list: the loaded list's first employee sits at position 1.
        karyawanList.add(null);
        karyawanList.addAll(list);
        karyawanAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailLoadKaryawan(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSuccessUpload(DefaultModel defaultModel) {
        if (defaultModel.isStatus()) {
            // Success continues the one-by-one loop. A false status stops it and reloads the list,
            // so records already sent show as sent.
            upload();
        } else {
            dataPresenter.show();
            Alert.danger(content, defaultModel.getMsg());
        }
    }

    @Override
    public void onFailUpload(String desc) {
        Alert.danger(content, desc);
    }

    @Override
    public void onSuccessLoad(List<Absensi> list) {
        absensiList.clear();
        absensiList.addAll(list);
        absensiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailLoad(String desc) {
        dataPresenter.show();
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
