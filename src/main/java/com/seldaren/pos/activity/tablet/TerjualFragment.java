/*
 * Shows the items sold in the open shift as a vertical list with dividers. A presenter's show()
 * runs once per onViewCreated and delivers rows through onLoadData, which refills the adapter's
 * list in place.
 */
package com.seldaren.pos.activity.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldaren.pos.R;
import com.seldaren.pos.adapter.TerjualAdapter;
import com.seldaren.pos.listener.TerjualTabletListener;
import com.seldaren.pos.model.TerjualModel;
import com.seldaren.pos.presenter.TerjualTabletPresenter;

import java.util.ArrayList;
import java.util.List;

/** The items sold in the open shift. */
public class TerjualFragment extends Fragment implements TerjualTabletListener {

    /**
     * The adapter holds this same instance, so onLoadData refills it rather than assigning a new
     * list.
     */
    private List<TerjualModel> list = new ArrayList<>();
    private TerjualAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_terjual, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new TerjualAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        // The menu button is the only control; nothing else here reloads the list.
        view.findViewById(R.id.btn_menu).setOnClickListener(v -> MainTabletActivity.openMenuDrawer());
        // The presenter is not kept in a field; it is used only for this one load.
        new TerjualTabletPresenter(this).show();
    }

    @Override
    public void onLoadData(List<TerjualModel> terjualList) {
        list.clear();
        // The old rows are replaced in full, so repeated loads do not stack.
        list.addAll(terjualList);
        adapter.notifyDataSetChanged();
    }
}
