/*
 * Shows a refreshable list of promos and, when one is tapped, a detail pane describing it. The
 * fragment passes itself to PromoTabletPresenter as the listener. It asks for promos when the view
 * is created and on each swipe refresh, and gets results back through onLoadPromo and
 * onPromoDetail. Each RecyclerView is bound once to an adapter built over a list field. Later
 * updates clear and refill those same list objects in place and then notify the adapter.
 */
package com.seldaren.pos.activity.tablet.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldaren.pos.R;
import com.seldaren.pos.activity.tablet.MainTabletActivity;
import com.seldaren.pos.adapter.ItemTabletPromoCustNeedAdapter;
import com.seldaren.pos.adapter.PromoTabletAdapter;
import com.seldaren.pos.adapter.PromoTabletSalestypeAdapter;
import com.seldaren.pos.db.Promo;
import com.seldaren.pos.db.PromoByProduct;
import com.seldaren.pos.db.PromoRewardProduct;
import com.seldaren.pos.db.PromoSalesType;
import com.seldaren.pos.listener.PromoTabletLisener;
import com.seldaren.pos.model.PromoCutNeedModel;
import com.seldaren.pos.presenter.PromoTabletPresenter;
import com.seldaren.pos.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class PromoTabletFragment extends Fragment implements View.OnClickListener, PromoTabletLisener,
        SwipeRefreshLayout.OnRefreshListener, PromoTabletAdapter.PromoTabletAdapterListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private PromoTabletAdapter adapter;
    /**
     * Promos in the main list, indexed by the adapter position that onClickListener receives.
     */
    private List<Promo> list;
    private PromoTabletPresenter presenter;

    private LinearLayout contentDetail;
    private AppCompatTextView txtNama,txtTipe, txtSyarat, txtReward, txtKuota;

    private RecyclerView recyclerSalesType, recyclerCustNeed, recyclerReward;
    private List<PromoSalesType> promoSalesTypes;
    private PromoTabletSalestypeAdapter salestypeAdapter;

    /**
     * Two instances of one adapter class, one showing the promo's conditions and one its rewards,
     * each over its own PromoCutNeedModel list.
     */
    private ItemTabletPromoCustNeedAdapter custNeedAdapter, custRewardAdapter;
    private List<PromoCutNeedModel> promoCutNeedModels, promoRewardModels;

    /**
     * Lists are created before any view exists, so the adapters built in onViewCreated are always
     * handed non-null lists.
     */
    public PromoTabletFragment() {
        list = new ArrayList<>();

        promoSalesTypes = new ArrayList<>();
        promoCutNeedModels = new ArrayList<>();
        promoRewardModels = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promo_tablet, container, false);
    }

    /**
     * Order matters here: the presenter, the adapters and the RecyclerViews are all set up before
     * showPromo is called, so any result that comes back finds its adapter already attached.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new PromoTabletPresenter(this);

        adapter = new PromoTabletAdapter(getContext(), list, this);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerSalesType = view.findViewById(R.id.recyclerSalestype);
        recyclerCustNeed = view.findViewById(R.id.recyclerNeedCust);
        recyclerReward = view.findViewById(R.id.recyclerReward);

        contentDetail = view.findViewById(R.id.content_detail);
        // The detail pane stays hidden until a promo is tapped in onClickListener.
        contentDetail.setVisibility(View.GONE);
        txtNama = view.findViewById(R.id.txt_nama);
        txtTipe = view.findViewById(R.id.txt_tipe);
        txtSyarat = view.findViewById(R.id.txt_syarat);
        txtReward = view.findViewById(R.id.txt_reward);
        txtKuota = view.findViewById(R.id.txt_kuota);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), ((LinearLayoutManager) mLayoutManager).getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The three detail lists repeat the main list's vertical layout, animator and divider
        // setup.
        salestypeAdapter = new PromoTabletSalestypeAdapter(getContext(), promoSalesTypes);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(getContext());
        recyclerSalesType.setLayoutManager(mLayoutManager2);
        recyclerSalesType.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(recyclerSalesType.getContext(), ((LinearLayoutManager) mLayoutManager).getOrientation());
        recyclerSalesType.addItemDecoration(dividerItemDecoration2);
        recyclerSalesType.setAdapter(salestypeAdapter);

        custNeedAdapter = new ItemTabletPromoCustNeedAdapter(getContext(), promoCutNeedModels);
        RecyclerView.LayoutManager mLayoutManager3 = new LinearLayoutManager(getContext());
        recyclerCustNeed.setLayoutManager(mLayoutManager3);
        recyclerCustNeed.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration3 = new DividerItemDecoration(recyclerCustNeed.getContext(), ((LinearLayoutManager) mLayoutManager).getOrientation());
        recyclerCustNeed.addItemDecoration(dividerItemDecoration3);
        recyclerCustNeed.setAdapter(custNeedAdapter);

        custRewardAdapter = new ItemTabletPromoCustNeedAdapter(getContext(), promoRewardModels);
        RecyclerView.LayoutManager mLayoutManager4 = new LinearLayoutManager(getContext());
        recyclerReward.setLayoutManager(mLayoutManager4);
        recyclerReward.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration4 = new DividerItemDecoration(recyclerReward.getContext(), ((LinearLayoutManager) mLayoutManager).getOrientation());
        recyclerReward.addItemDecoration(dividerItemDecoration4);
        recyclerReward.setAdapter(custRewardAdapter);

        view.findViewById(R.id.btn_menu).setOnClickListener(this);

        // First load; later reloads come only from onRefresh.
        presenter.showPromo();
    }

    @Override
    public void onRefresh() {
        presenter.showPromo();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_menu)   {
            MainTabletActivity.openMenuDrawer();
        }
    }

    @Override
    public void onLoadPromo(List<Promo> dataList) {
        // The shared list is refilled in place rather than replaced, because the adapter was built
        // over this very list object.
        this.list.clear();
        this.list.addAll(dataList);

        adapter.notifyDataSetChanged();
    }

    /**
     * Fills every part of the detail pane from one promo. Each coded field is turned into a fixed
     * label, and the condition and reward lists are rebuilt from scratch.
     */
    @Override
    public void onPromoDetail(Promo promo) {
        txtNama.setText(promo.getNama());
        // Tipe codes 81 and 82 map to fixed labels; any other code leaves the text empty.
        if(promo.getTipe() == 81)   {
            txtTipe.setText("Promo Items");
        }   else if(promo.getTipe() == 82)  {
            txtTipe.setText("Promo Total");
        }   else    {
            txtTipe.setText("");
        }

        // Sales types are replaced in full, so a promo with none shows an empty list.
        promoSalesTypes.clear();
        promoSalesTypes.addAll(promo.getPromoSalesTypes());
        salestypeAdapter.notifyDataSetChanged();

        if(promo.getCustNeed() == 42)   {
            txtSyarat.setText("Berdasarkan Kategori");
        }   else if(promo.getCustNeed() == 41)  {
            txtSyarat.setText("Berdasarkan Item");
        }   else    {
            txtSyarat.setText("");
        }

        // With a quota, usage shows as used/max, for example 3 of 10 shows "3/10". Without one it
        // shows "~".
        if(promo.isWithKuota()) {
            txtKuota.setText(String.valueOf(promo.getTerpakai())+"/"+String.valueOf(promo.getMaxKuota()));
        }   else    {
            txtKuota.setText("~");
        }

        //cust need
        promoCutNeedModels.clear();
        // CustNeed 42 yields a single row holding the category name and the required quantity,
        // with a fixed id of 1. CustNeed 41 yields one row per PromoByProduct. Any other code
        // leaves the list empty.
        if(promo.getCustNeed() == 42)   {
            promoCutNeedModels.add(new PromoCutNeedModel(
                    1L,
                    promo.getCategoryFromNeed().getNama(),
                    String.valueOf(promo.getCategoryQtyNeed())
            ));
        }   else if(promo.getCustNeed() == 41)  {
            for(PromoByProduct product : promo.getPromoByProducts()) {
                promoCutNeedModels.add(new PromoCutNeedModel(
                        product.getId(),
                        product.getProduct().getNama(),
                        "Min: "+String.valueOf(product.getQty())));
            }
        }
        custNeedAdapter.notifyDataSetChanged();

        // Reward code 51 maps to "Free Item" and 52 to "Potongan"; any other code shows empty
        // text.
        if(promo.getReward() == 51) {
            txtReward.setText("Free Item");
        }   else if(promo.getReward() == 52)    {
            txtReward.setText("Potongan");
        }   else    {
            txtReward.setText("");
        }
        //reward
        promoRewardModels.clear();
        // Reward 52 gives one row holding the formatted potongan value. isAmount chooses between
        // plain currency formatting and the same formatting with "%" appended.
        if(promo.getReward() == 52)   {
            String nama = "";
            if(promo.isAmount())    {
                nama = Tools.rupiah(String.valueOf(promo.getPotongan()));
            }   else    {
                nama = Tools.rupiah(String.valueOf(promo.getPotongan()))+"%";
            }
            promoRewardModels.add(new PromoCutNeedModel(
                    1L,
                    nama,
                    ""
            ));
        }   else if(promo.getReward() == 51)  {
            // Reward 51 gives one row per reward product, with detail text such as "Free: 1".
            for(PromoRewardProduct product : promo.getPromoRewardProducts()) {
                promoRewardModels.add(new PromoCutNeedModel(
                        product.getId(),
                        product.getProduct().getNama(),
                        "Free: "+String.valueOf(product.getQty())));
            }
        }
        custRewardAdapter.notifyDataSetChanged();

    }

    /**
     * Tapping a promo reveals the detail pane and marks the tapped promo and its position in the
     * list adapter. It then asks the presenter for the full detail by id, and onPromoDetail fills
     * the pane.
     */
    @Override
    public void onClickListener(int pos) {
        contentDetail.setVisibility(View.VISIBLE);
        adapter.setPromoPosition(list.get(pos), pos);
        adapter.notifyDataSetChanged();
        presenter.showDetail(list.get(pos).getId());
    }
}
