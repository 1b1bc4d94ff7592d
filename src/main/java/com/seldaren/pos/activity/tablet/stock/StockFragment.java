/*
 * Shows inventory stock in a list that loads pages of 25 from the presenter, with keyword search
 * and pull-to-refresh. Every load goes through reload, which records the keyword and asks the
 * presenter for a page at an offset; a fresh load sets start to 0 first. onSuccessResponse either
 * replaces the list, starting it with a null entry, or appends to it. It then advances start by
 * the rows received and marks the last page. The scroll listener asks for the next page with the
 * recorded keyword when the last row is visible and neither a load nor end-of-data blocks it.
 */
package com.seldaren.pos.activity.tablet.stock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.adapter.StockAdapter;
import com.seldaren.pos.listener.StockListener;
import com.seldaren.pos.model.InventoryStockModel;
import com.seldaren.pos.presenter.StockPresenter;
import com.seldaren.pos.view.Alert;

import java.util.ArrayList;
import java.util.List;

public class StockFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, StockListener {


    private LinearLayout content;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextInputEditText inputSearch;
    private AppCompatImageButton btnClear;
    private StockAdapter adapter;

    private List<InventoryStockModel.Result> list = new ArrayList<>();
    private StockPresenter presenter;
    /**
     * Page size sent with every request; a page shorter than this ends paging. start is the offset
     * of the next page, counted in result rows only. It is reset to 0 before each fresh search,
     * refresh or first load so that the next response replaces the list.
     */
    private int length = 25;
    private int start = 0;

    /**
     * Set by showLoading and cleared only by a response with a true status. While it is set,
     * scrolling requests no page.
     */
    private boolean isLoading = false;
    /** Set when a page comes back shorter than `length`: there is nothing more to request. */
    private boolean isLastPage = false;
    /** The keyword of the list shown; the next pages are requested with it. */
    private String lastKeyword = "";


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new StockPresenter(this);

        content = view.findViewById(R.id.content);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.recyclerView);

        // The adapter keeps this same list, so every change below is made in place and followed by
        // notifyDataSetChanged.
        adapter = new StockAdapter(getContext(), list);

        btnClear = view.findViewById(R.id.btn_clear_search);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);

        inputSearch = view.findViewById(R.id.input_search);

        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Reaching the last row while idle requests the next page at `start` with the
                // keyword of the list shown, until a short page ends the data.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // list.size() - 1 counts the leading null entry too. With 25 loaded rows the list
                // holds 26, and the check fires once position 25, the last row, is visible.
                if (!isLoading && !isLastPage && manager.findLastVisibleItemPosition() >= list.size() - 1) {
                    reload(start, lastKeyword);
                }
            }
        });

        // The search box starts empty, so the clear button starts hidden; afterTextChanged keeps
        // it in step after that.
        btnClear.setVisibility(View.GONE);

        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A keyword shorter than 3 characters after trimming shows an alert and returns
                // false, leaving the action unhandled. For example, "ab " trims to "ab" and is
                // refused.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = inputSearch.getText().toString().trim();
                    if (keyword.length() < 3) {
                        Alert.danger(content, "Minimal 3 karakter untuk pencarian!");
                        return false;
                    }
                    start = 0;
                    reload(start, keyword);
                    return true;
                }
                return false;
            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty()) {
                    btnClear.setVisibility(View.GONE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                }
            }
        });

        view.findViewById(R.id.btn_menu).setOnClickListener(this);
        view.findViewById(R.id.btn_clear_search).setOnClickListener(this);
        view.findViewById(R.id.btn_cari).setOnClickListener(this);

        // The first load uses the empty keyword, so the 3-character rule does not apply to it.
        start = 0;
        reload(start, "");
    }

    /**
     * lastKeyword is stored before the request is made, so paging after a failed request still
     * uses the new keyword.
     */
    private void reload(int offset, String keyword) {
        lastKeyword = keyword;
        presenter.show(length, offset, keyword);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_menu) {
            MainTabletActivity.openMenuDrawer();
        } else if (view.getId() == R.id.btn_clear_search) {
            // Clearing the text does not reload. The next search or refresh uses the empty
            // keyword.
            inputSearch.setText("");
        } else if (view.getId() == R.id.btn_cari) {
            // Applies the same trimmed 3-character rule as the keyboard search action.
            String keyword = inputSearch.getText().toString().trim();
            if (keyword.length() < 3) {
                Alert.danger(content, "Minimal 3 karakter untuk pencarian!");
            } else {
                start = 0;
                reload(start, keyword);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Unlike the search paths, refresh sends the raw text without trimming or the length
        // check, so an empty box reloads with the empty keyword.
        start = 0;
        reload(start, inputSearch.getText().toString());
    }

    @Override
    public void showLoading() {
        isLoading = true;
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccessResponse(InventoryStockModel model) {
        // A false status shows the model's message and leaves the list, start and isLoading
        // unchanged.
        if (!model.isStatus()) {
            Alert.danger(content, model.getMsg());
        } else {
            isLoading = false;
            // A fresh load rebuilds the list with a null at index 0 ahead of the rows, so the list
            // size is the row count plus one while start counts rows only. For example, a first
            // page of 25 gives size 26, start 25 and isLastPage false. A next page of 10 then
            // gives size 36, start 35 and isLastPage true, and scrolling stops requesting.
            if (start == 0) {
                list.clear();
                list.add(null);
                list.addAll(model.getData().getResult());
            } else {
                list.addAll(model.getData().getResult());
            }
            start += model.getData().getResult().size();
            isLastPage = model.getData().getResult().size() < length;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailReponse(String msg) {
        Alert.danger(content, msg);
    }
}
