/*
 * Fragment whose only work is inflating the fragment_posman layout into the supplied container
 * without attaching it, so the fragment manager adds the returned view itself.
 */
package com.seldaren.pos.activity.tablet.pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seldaren.pos.R;

public class PosManFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_posman, container, false);
    }
}
